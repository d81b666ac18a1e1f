/*
 * Models a response carrying a list of bank entries. The outer object holds one DataBean, which
 * holds the list of BanksetBean records, and each record is a flat set of String and int fields
 * with accessors. Nothing here validates or converts values. A reader walks getData(), then
 * getBankset(), then each entry's getters, and any level may be null if it was never set. The
 * toString methods nest, so printing the outer object also prints the list and, for the JDK list
 * classes, every entry.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

public class BankSetListDomain extends ResultData {


    /**
     * Single wrapper for the payload; it stays null until setData is called, and the getter
     * returns it as stored.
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
        // Builds the text from data, so the result depends on DataBean.toString below; a null data
        // prints as data=null.
        return "BankSetListDomain{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Stored and returned by reference: setBankset keeps the caller's list and getBankset
         * hands back that same list, so a change made through either side is seen by the other.
         */
        private List<BanksetBean> bankset;

        public List<BanksetBean> getBankset() {
            return bankset;
        }

        public void setBankset(List<BanksetBean> bankset) {
            this.bankset = bankset;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "bankset=" + bankset +
                    '}';
        }

        /**
         * One bank record holding only fields and accessors; its String fields read null and its
         * int fields read 0 until set.
         */
        public static class BanksetBean implements Serializable {

            @Override
            public String toString() {
                // The fields named here are declared further down; Java lets instance methods use
                // fields declared anywhere in the class body, so declaration order does not affect
                // this method.
                return "BanksetBean{" +
                        "bankCode='" + bankCode + '\'' +
                        ", bankId=" + bankId +
                        ", addTime='" + addTime + '\'' +
                        ", bankBranch='" + bankBranch + '\'' +
                        ", cardUsername='" + cardUsername + '\'' +
                        ", bankName='" + bankName + '\'' +
                        ", payUrl='" + payUrl + '\'' +
                        ", bankUrl='" + bankUrl + '\'' +
                        ", id=" + id +
                        ", pic='" + pic + '\'' +
                        ", cardNumber='" + cardNumber + '\'' +
                        ", rate='" + rate + '\'' +
                        ", moneyQuick='" + moneyQuick + '\'' +
                        '}';
            }

            private String bankCode;
            /**
             * bankId and id are separate int fields with their own accessors; an unset one reads
             * as 0, which cannot be told apart from a real 0.
             */
            private int bankId;

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public int getBankId() {
                return bankId;
            }

            public void setBankId(int bankId) {
                this.bankId = bankId;
            }

            private String addTime;

            private String bankBranch;
            private String cardUsername;
            private String bankName;
            private String payUrl;
            private String bankUrl;
            private int id;
            private String pic;
            private String cardNumber;
            /**
             * rate and moneyQuick are kept as text, so any arithmetic needs parsing first; a
             * malformed or null value fails only at that point, for example
             * Double.parseDouble(null) throws NullPointerException.
             */
            private String rate;
            private String moneyQuick;

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getBankBranch() {
                return bankBranch;
            }

            public void setBankBranch(String bankBranch) {
                this.bankBranch = bankBranch;
            }

            public String getCardUsername() {
                return cardUsername;
            }

            public void setCardUsername(String cardUsername) {
                this.cardUsername = cardUsername;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getPayUrl() {
                return payUrl;
            }

            public void setPayUrl(String payUrl) {
                this.payUrl = payUrl;
            }

            public String getBankUrl() {
                return bankUrl;
            }

            public void setBankUrl(String bankUrl) {
                this.bankUrl = bankUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getMoneyQuick() {
                return moneyQuick;
            }

            public void setMoneyQuick(String moneyQuick) {
                this.moneyQuick = moneyQuick;
            }
        }
    }
}
