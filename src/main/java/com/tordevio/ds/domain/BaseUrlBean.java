/*
 * Carries a download string and two string lists, baseUrl and dnsList, with plain accessors and a
 * toString; the setters keep the given list references and the getters return them, with no
 * copying or checks.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class BaseUrlBean extends ResultData{
    /**
     * Declares a fixed serialVersionUID, which Java serialization uses instead of a computed one
     * when the class is serializable.
     */
    private static final long serialVersionUID = -2549443578467039567L;

    private String download;
    private List<String> dnsList;
    private List<String> baseUrl;

    public String getDownload() {
        return download;
    }

    public List<String> getDnsList() {
        return dnsList;
    }

    public List<String> getBaseUrl() {
        return baseUrl;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setDnsList(List<String> dnsList) {
        this.dnsList = dnsList;
    }

    public void setBaseUrl(List<String> baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String toString() {
        return "BaseUrlBean{" +
                "baseUrl=" + baseUrl +
                ", dnsList=" + dnsList +
                ", download='" + download + '\'' +
                '}';
    }
}
