/*
 * Models a ResultData subtype whose DataBean payload is a list of VirtualMoneyListBean entries.
 * Each entry has two int status fields, an account address, a type, an int order and a rate
 * string. The classes only store and return values, and none overrides toString.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class UsdtBean extends ResultData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setVirtualMoneyList runs; the getter returns the stored list itself, not a
         * copy.
         */
        private List<VirtualMoneyListBean> virtualMoneyList;

        public List<VirtualMoneyListBean> getVirtualMoneyList() {
            return virtualMoneyList;
        }

        public void setVirtualMoneyList(List<VirtualMoneyListBean> virtualMoneyList) {
            this.virtualMoneyList = virtualMoneyList;
        }

        public static class VirtualMoneyListBean {

            private int status;
            private int siteStatus;
            private String accountAddress;
            private String type;
            /**
             * Kept as given; the list is not sorted by it here.
             */
            private int order;
            /**
             * Text, so using it as a number needs parsing first, and a malformed value throws
             * NumberFormatException when parsed with Double.parseDouble.
             */
            private String siteRate;

            public String getAccountAddress() {
                return accountAddress;
            }

            public int getOrder() {
                return order;
            }

            public String getSiteRate() {
                return siteRate;
            }

            public int getSiteStatus() {
                return siteStatus;
            }

            public int getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public void setAccountAddress(String accountAddress) {
                this.accountAddress = accountAddress;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public void setSiteRate(String siteRate) {
                this.siteRate = siteRate;
            }

            public void setSiteStatus(int siteStatus) {
                this.siteStatus = siteStatus;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
