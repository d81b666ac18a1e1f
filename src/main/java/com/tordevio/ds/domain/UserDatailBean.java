/*
 * Models a ResultData subtype whose DataBean payload holds a user's detail record: contact fields,
 * birth date, address, points, a single bank account and name, an isSetDrawPwd string and a list
 * of BanksBean bank entries. Gson's SerializedName maps the JSON key super onto superX. The outer
 * and payload toString methods chain, so printing the outer bean prints every payload field and
 * the banks list.
 */
package com.tordevio.ds.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserDatailBean extends ResultData {
    /**
     * Null until setData runs, in which case toString prints data=null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserDatailBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Fields without SerializedName take the JSON key of their own name under Gson, so keys
         * such as zipCode, realName and dateOfBirth must match that case exactly.
         */
        private String username;
        private String zipCode;
        private String realName;
        private String registerAddress;
        private String email;
        /**
         * bankAccount and bankName here are separate from those in each BanksBean; changing one
         * never updates the other.
         */
        private String bankAccount;
        private String qq;
        private String wechat;
        private String dateOfBirth;
        private String mobile;
        /**
         * super is a reserved word in Java, so the JSON key super is mapped onto superX.
         */
        @SerializedName("super")
        private String superX;
        private String upoints;
        private String bankName;
        /**
         * A String, not a boolean, so any test on it is a text comparison.
         */
        private String isSetDrawPwd;
        /**
         * Null until set; the getter returns the stored list, so edits made through getBanks
         * change this bean.
         */
        private List<BanksBean> banks;

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public List<BanksBean> getBanks() {
            return banks;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getEmail() {
            return email;
        }

        public String getIsSetDrawPwd() {
            return isSetDrawPwd;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getRealName() {
            return realName;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public String getSuperX() {
            return superX;
        }

        public String getUpoints() {
            return upoints;
        }

        public String getUsername() {
            return username;
        }

        public String getWechat() {
            return wechat;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBanks(List<BanksBean> banks) {
            this.banks = banks;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIsSetDrawPwd(String isSetDrawPwd) {
            this.isSetDrawPwd = isSetDrawPwd;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public void setSuperX(String superX) {
            this.superX = superX;
        }

        public void setUpoints(String upoints) {
            this.upoints = upoints;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        /**
         * Prints every field, including bankAccount, mobile and email, so anything logged through
         * it carries those values; isSetDrawPwd appears under the label password, not under its
         * own name.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "username='" + username + '\'' +
                    ", zipCode='" + zipCode + '\'' +
                    ", realName='" + realName + '\'' +
                    ", registerAddress='" + registerAddress + '\'' +
                    ", email='" + email + '\'' +
                    ", bankAccount='" + bankAccount + '\'' +
                    ", qq='" + qq + '\'' +
                    ", wechat='" + wechat + '\'' +
                    ", dateOfBirth='" + dateOfBirth + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", superX='" + superX + '\'' +
                    ", upoints='" + upoints + '\'' +
                    ", bankName='" + bankName + '\'' +
                    ", password='" + isSetDrawPwd + '\'' +
                    ", banks=" + banks +
                    '}';
        }

        /**
         * Serializable, while DataBean does not declare Serializable. It defines no toString, so
         * in the parent's output each entry prints as its class name and hash code.
         */
        public static class BanksBean implements Serializable{

            /**
             * A String, so ids compare as text, and nothing checks them for uniqueness across the
             * list.
             */
            private String bankId;
            private String bankAccount;
            private String bankName;
            /**
             * Keeps the spelling bankAdress, so under Gson's default field-name matching a JSON
             * key spelled bankAddress would not fill it.
             */
            private String bankAdress;
            /**
             * Text, so compare it with equals.
             */
            private String bankStatus;

            public String getBankAccount() {
                return bankAccount;
            }

            public String getBankAdress() {
                return bankAdress;
            }

            public String getBankId() {
                return bankId;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankStatus() {
                return bankStatus;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }

            public void setBankAdress(String bankAdress) {
                this.bankAdress = bankAdress;
            }

            public void setBankId(String bankId) {
                this.bankId = bankId;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankStatus(String bankStatus) {
                this.bankStatus = bankStatus;
            }
        }
    }
}
