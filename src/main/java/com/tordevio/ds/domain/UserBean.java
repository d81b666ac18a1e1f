/*
 * Models a ResultData subtype whose DataBean payload holds one user's record: names and id,
 * corprator, agent and superX values, levels and VIP values, login address and times, deposit and
 * money flags, the trc20Status, erc20Status and omniStatus strings, and a freeTran count. DataBean
 * is Serializable and uses Gson's SerializedName to map the JSON key super onto superX. Fields are
 * reached mainly through getters and setters, and two of them are public as well. Neither class
 * defines toString, so printing either one yields the default class name and hash code.
 */
package com.tordevio.ds.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBean extends ResultData {

    /**
     * Null until setData runs, so getData() must be checked before any user field is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable and static, so an instance can be stored or passed on without the enclosing
     * UserBean.
     */
    public static class DataBean implements Serializable{

        private String realname;
        private String username;
        private String id;
        /**
         * Object-typed, so Gson fills it with whatever the JSON holds: a string, a Double for any
         * number (5 becomes 5.0), a map for an object, or null.
         */
        private Object world;
        private String corprator;
        /**
         * super is a Java keyword and cannot name a field, so Gson reads and writes the JSON key
         * super through superX instead.
         */
        @SerializedName("super")
        private String superX;
        private String agent;
        private String oid;
        private String mobile;
        /**
         * The int fields ulevel, uvip, deposit, expireat, moneyStatus and freeTran read 0 when
         * their key is absent. Gson rejects a value that is fractional or outside int range rather
         * than truncating it.
         */
        private int ulevel;
        /**
         * upoints and uviplevel are text even where they carry digits, so any numeric use needs
         * parsing.
         */
        private String upoints;
        private String uviplevel;
        private String uvipname;
        private int uvip;
        private String loginip;
        private String logintime;
        private int deposit;
        private String userType;
        private int expireat;
        /**
         * Like world, it holds whatever type Gson produced, so test it with instanceof before
         * casting.
         */
        private Object topUsername;
        /**
         * Public as well as having accessors, so writes can arrive either way; both paths reach
         * the same field.
         */
        public String mustChangePw;
        private String lastLoginTime;
        private int moneyStatus;
        /**
         * Also public, with the same direct-access path as mustChangePw.
         */
        public String loginChannel;
        /**
         * These three status values are strings, not ints, so compare them with equals rather than
         * ==.
         */
        private String trc20Status;
        private String erc20Status;
        private String omniStatus;
        private int freeTran;

        public String getAgent() {
            return agent;
        }

        public String getCorprator() {
            return corprator;
        }

        public int getDeposit() {
            return deposit;
        }

        public String getErc20Status() {
            return erc20Status;
        }

        public int getExpireat() {
            return expireat;
        }

        public int getFreeTran() {
            return freeTran;
        }

        public String getId() {
            return id;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getLoginChannel() {
            return loginChannel;
        }

        public String getLoginip() {
            return loginip;
        }

        public String getLogintime() {
            return logintime;
        }

        public String getMobile() {
            return mobile;
        }

        public int getMoneyStatus() {
            return moneyStatus;
        }

        public String getMustChangePw() {
            return mustChangePw;
        }

        public String getOid() {
            return oid;
        }

        public String getOmniStatus() {
            return omniStatus;
        }

        public String getRealname() {
            return realname;
        }

        public String getSuperX() {
            return superX;
        }

        public Object getTopUsername() {
            return topUsername;
        }

        public String getTrc20Status() {
            return trc20Status;
        }

        public int getUlevel() {
            return ulevel;
        }

        public String getUpoints() {
            return upoints;
        }

        public String getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        public int getUvip() {
            return uvip;
        }

        public String getUviplevel() {
            return uviplevel;
        }

        public String getUvipname() {
            return uvipname;
        }

        public Object getWorld() {
            return world;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public void setCorprator(String corprator) {
            this.corprator = corprator;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public void setErc20Status(String erc20Status) {
            this.erc20Status = erc20Status;
        }

        public void setExpireat(int expireat) {
            this.expireat = expireat;
        }

        public void setFreeTran(int freeTran) {
            this.freeTran = freeTran;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setLoginChannel(String loginChannel) {
            this.loginChannel = loginChannel;
        }

        public void setLoginip(String loginip) {
            this.loginip = loginip;
        }

        public void setLogintime(String logintime) {
            this.logintime = logintime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoneyStatus(int moneyStatus) {
            this.moneyStatus = moneyStatus;
        }

        public void setMustChangePw(String mustChangePw) {
            this.mustChangePw = mustChangePw;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOmniStatus(String omniStatus) {
            this.omniStatus = omniStatus;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setSuperX(String superX) {
            this.superX = superX;
        }

        public void setTopUsername(Object topUsername) {
            this.topUsername = topUsername;
        }

        public void setTrc20Status(String trc20Status) {
            this.trc20Status = trc20Status;
        }

        public void setUlevel(int ulevel) {
            this.ulevel = ulevel;
        }

        public void setUpoints(String upoints) {
            this.upoints = upoints;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUvip(int uvip) {
            this.uvip = uvip;
        }

        public void setUviplevel(String uviplevel) {
            this.uviplevel = uviplevel;
        }

        public void setUvipname(String uvipname) {
            this.uvipname = uvipname;
        }

        public void setWorld(Object world) {
            this.world = world;
        }
    }
}
