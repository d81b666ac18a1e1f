/*
 * Carries a ResultData subclass whose single payload is a nested DataBean of fifteen string
 * values. Callers store the payload with setData and read it back with getData. The bean does no
 * parsing, validation or conversion, so every numeric, percentage or time value stays text until a
 * caller converts it.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;

/**
 * Adds only the data payload to what ResultData provides; no toString is defined here, so printing
 * this object uses whatever ResultData or Object supplies.
 */
public class DepositCheckBean extends ResultData {

    /**
     * Stays null until setData is called, so a chained call such as getData().getAllMoney() throws
     * NullPointerException on a bean that was never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so it can be created and passed on without an enclosing
     * DepositCheckBean instance; every field is a String and starts as null.
     */
    public static class DataBean implements Serializable {

        private String allDeletePoroms;
        private String allFree;
        private String allFreePromsReply;
        private String allMoney;
        /**
         * checkTime and replyTime carry no fixed format in this class; whatever string is set is
         * returned unchanged.
         */
        private String checkTime;
        /**
         * Counts, percentages and hours are all held as text here; a caller doing arithmetic must
         * parse them and handle null or non-numeric input itself.
         */
        private String replyFeeNum;
        private String replyFeePercent;
        private String replyFree;
        private String replyHours;
        private String replyTime;
        private String replyfeeHours;
        /**
         * takeMoneyMax and takeMoneyMin are stored as given: nothing checks that the minimum is at
         * or below the maximum, or that either value is a number.
         */
        private String takeMoneyMax;
        private String takeMoneyMin;
        private String timeFeeStatus;
        private String totalValidamount;

        public String getAllDeletePoroms() {
            return allDeletePoroms;
        }

        public void setAllDeletePoroms(String allDeletePoroms) {
            this.allDeletePoroms = allDeletePoroms;
        }

        public String getAllFree() {
            return allFree;
        }

        public void setAllFree(String allFree) {
            this.allFree = allFree;
        }

        public String getAllFreePromsReply() {
            return allFreePromsReply;
        }

        public void setAllFreePromsReply(String allFreePromsReply) {
            this.allFreePromsReply = allFreePromsReply;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getReplyFeeNum() {
            return replyFeeNum;
        }

        public void setReplyFeeNum(String replyFeeNum) {
            this.replyFeeNum = replyFeeNum;
        }

        public String getReplyFeePercent() {
            return replyFeePercent;
        }

        public void setReplyFeePercent(String replyFeePercent) {
            this.replyFeePercent = replyFeePercent;
        }

        public String getReplyFree() {
            return replyFree;
        }

        public void setReplyFree(String replyFree) {
            this.replyFree = replyFree;
        }

        public String getReplyHours() {
            return replyHours;
        }

        public void setReplyHours(String replyHours) {
            this.replyHours = replyHours;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getReplyfeeHours() {
            return replyfeeHours;
        }

        public void setReplyfeeHours(String replyfeeHours) {
            this.replyfeeHours = replyfeeHours;
        }

        public String getTakeMoneyMax() {
            return takeMoneyMax;
        }

        public void setTakeMoneyMax(String takeMoneyMax) {
            this.takeMoneyMax = takeMoneyMax;
        }

        public String getTakeMoneyMin() {
            return takeMoneyMin;
        }

        public void setTakeMoneyMin(String takeMoneyMin) {
            this.takeMoneyMin = takeMoneyMin;
        }

        public String getTimeFeeStatus() {
            return timeFeeStatus;
        }

        public void setTimeFeeStatus(String timeFeeStatus) {
            this.timeFeeStatus = timeFeeStatus;
        }

        public String getTotalValidamount() {
            return totalValidamount;
        }

        public void setTotalValidamount(String totalValidamount) {
            this.totalValidamount = totalValidamount;
        }
    }
}
