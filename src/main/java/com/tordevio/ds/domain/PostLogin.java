/*
 * Carries the fields of a login request: six private fields reached only through accessors, plus
 * ten public ones that can be set directly or through setters. The two channel fields start from
 * ShareConfig values when each instance is built, while every other field starts null.
 */
package com.tordevio.ds.domain;

import app.channel.ShareConfig;

public class PostLogin {
    private String username;
    private String password;
    private String varcode;
    private String varcodeId;
    private String siteType;
    private String siteId;
    /**
     * Field initializers run on each construction and copy whatever ShareConfig.deviceInfo and
     * ShareConfig.newLabel hold at that moment. Later changes to ShareConfig do not reach objects
     * already built, though setLoginChannel and setChannel can override the values.
     */
    public String loginChannel= ShareConfig.deviceInfo;
    public String channel = ShareConfig.newLabel;
    public String sign;//签名验证
    /**
     * Being public, these fields can be assigned directly; the setters write the same fields, so
     * either route gives the same result.
     */
    public String sessionId;
    public String ticket;
    public String randstr;
    public String region;
    public String token;
    public String scene;

    public String getChannel() {
        return channel;
    }

    public String getLoginChannel() {
        return loginChannel;
    }

    public String getPassword() {
        return password;
    }

    public String getRandstr() {
        return randstr;
    }

    public String getRegion() {
        return region;
    }

    public String getScene() {
        return scene;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSign() {
        return sign;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteType() {
        return siteType;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getVarcode() {
        return varcode;
    }

    public String getVarcodeId() {
        return varcodeId;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Declared after its getter, which Java allows since member order does not matter, so
     * getVersion still returns this field.
     */
    public String version;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLoginChannel(String loginChannel) {
        this.loginChannel = loginChannel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVarcode(String varcode) {
        this.varcode = varcode;
    }

    public void setVarcodeId(String varcodeId) {
        this.varcodeId = varcodeId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints twelve of the sixteen fields; ticket, randstr, region and version are left out
        // and never appear in this string.
        return "PostLogin{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", varcode='" + varcode + '\'' +
                ", varcodeId='" + varcodeId + '\'' +
                ", siteType='" + siteType + '\'' +
                ", siteId='" + siteId + '\'' +
                ", loginChannel='" + loginChannel + '\'' +
                ", channel='" + channel + '\'' +
                ", sign='" + sign + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", token='" + token + '\'' +
                ", scene='" + scene + '\'' +
                '}';
    }
}
