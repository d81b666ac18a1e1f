/*
 * Holds four string values, each set and read through plain accessors, and toString prints all
 * four in full.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;

/**
 * Serializable with no nested types, so Java serialization covers it directly; every field is null
 * until its setter runs.
 */
public class HuaDongBean implements Serializable {
    private String nc_token;
    private String sessionid;
    private String sig;
    private String scene;

    public String getNc_token() {
        return nc_token;
    }

    public String getScene() {
        return scene;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getSig() {
        return sig;
    }

    public void setNc_token(String nc_token) {
        this.nc_token = nc_token;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    /**
     * Prints nc_token, sessionid, sig and scene verbatim; a field that was never set shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "HuaDongBean{" +
                "nc_token='" + nc_token + '\'' +
                ", sessionid='" + sessionid + '\'' +
                ", sig='" + sig + '\'' +
                ", scene='" + scene + '\'' +
                '}';
    }
}
