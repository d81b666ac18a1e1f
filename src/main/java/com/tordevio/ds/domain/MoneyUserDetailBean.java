/*
 * Holds the user's money details response: ResultData wrapping one DataBean of strings for the
 * name, mobile and bank details and a password value. Only DataBean declares Serializable, and it
 * is the part that carries the fields.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;

/**
 * 用户资金明细（wallet/getMoneyUserDetail）。Passed whole as the tag_money extra.
 */
public class MoneyUserDetailBean extends ResultData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, so the bean serialises as it is. With no serialVersionUID declared,
     * any field change changes the computed id.
     */
    public static class DataBean implements Serializable {
        private String realname;
        private String mobile;
        private String bankId;
        private String bankName;
        private String bankAccount;
        /**
         * bankAdress is spelled this way in the field, getter and setter alike, so code must use
         * these exact names.
         */
        private String bankAdress;
        /**
         * Because the field itself begins with "get", its getter, by the bean convention of get
         * plus the capitalised field name, is getGetPassword.
         */
        private String getPassword;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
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

        public String getGetPassword() {
            return getPassword;
        }

        public void setGetPassword(String getPassword) {
            this.getPassword = getPassword;
        }
    }
}
