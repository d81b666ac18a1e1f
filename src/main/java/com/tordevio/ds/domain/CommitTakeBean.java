/*
 * Carries one DataBean of bank and amount details under a ResultData subclass. Every field except
 * addTime is a String, including takeMoneyMax, takeMoneyMin and replyFeePercent, so limits and
 * fees must be parsed before use. DataBean does not override toString, and nothing here validates
 * or computes values.
 */
package com.tordevio.ds.domain;

public class CommitTakeBean extends ResultData {
    /**
     * Null until setData is called; check getData() before calling any nested getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * addTime is an int, so it reads 0 when never set and holds values only up to 2147483647.
         */
        private int addTime;
        private String allNeedFree;
        private String bankAccount;
        private String bankAdress;
        private String bankName;
        /**
         * checkFree, checkPoromsFree, checkReplyFree and allNeedFree are stored as text exactly as
         * set, with no parsing or range checks.
         */
        private String checkFree;
        private String checkPoromsFree;
        private String checkReplyFree;
        private String realName;
        private String replyFeePercent;
        /**
         * The limits are Strings, so compare them only after parsing: as text,
         * "100".compareTo("20") is negative, which would rank 100 below 20.
         */
        private String takeMoneyMax;
        private String takeMoneyMin;

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public String getAllNeedFree() {
            return allNeedFree;
        }

        public void setAllNeedFree(String allNeedFree) {
            this.allNeedFree = allNeedFree;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankAdress() {
            return bankAdress;
        }

        public void setBankAdress(String bankAdress) {
            this.bankAdress = bankAdress;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCheckFree() {
            return checkFree;
        }

        public void setCheckFree(String checkFree) {
            this.checkFree = checkFree;
        }

        public String getCheckPoromsFree() {
            return checkPoromsFree;
        }

        public void setCheckPoromsFree(String checkPoromsFree) {
            this.checkPoromsFree = checkPoromsFree;
        }

        public String getCheckReplyFree() {
            return checkReplyFree;
        }

        public void setCheckReplyFree(String checkReplyFree) {
            this.checkReplyFree = checkReplyFree;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getReplyFeePercent() {
            return replyFeePercent;
        }

        public void setReplyFeePercent(String replyFeePercent) {
            this.replyFeePercent = replyFeePercent;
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
    }
}
