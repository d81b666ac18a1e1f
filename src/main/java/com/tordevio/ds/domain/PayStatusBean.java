/*
 * Holds the deposit methods response: data has an offlines group and an online group, each with a
 * banks list and a digital list of code and name pairs. The four leaf classes are separate types
 * with identical fields. A value from one group cannot be used where another group's type is
 * expected, so code covering several groups needs a path per type or a copy.
 */
package com.tordevio.ds.domain;

import java.util.List;

/**
 * 存款方式（wallet/getPayStatus）：线下与线上各有银行与数字货币两组
 */
public class PayStatusBean extends ResultData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The two group fields differ in form, offlines and online, and their getters and setters
         * follow those exact spellings.
         */
        private OfflinesBean offlines;
        private OnlineBean online;

        /**
         * The getters return the stored object itself, not a copy, so changing a returned list
         * changes this bean.
         */
        public OfflinesBean getOfflines() {
            return offlines;
        }

        public void setOfflines(OfflinesBean offlines) {
            this.offlines = offlines;
        }

        public OnlineBean getOnline() {
            return online;
        }

        public void setOnline(OnlineBean online) {
            this.online = online;
        }

        /**
         * OfflinesBean and OnlineBean have the same shape but share no supertype, so neither can
         * stand in for the other.
         */
        public static class OfflinesBean {
            private List<BanksBean> banks;
            private List<DigitalBean> digital;

            public List<BanksBean> getBanks() {
                return banks;
            }

            public void setBanks(List<BanksBean> banks) {
                this.banks = banks;
            }

            public List<DigitalBean> getDigital() {
                return digital;
            }

            public void setDigital(List<DigitalBean> digital) {
                this.digital = digital;
            }

            /**
             * This simple name is also used by OnlineBean.BanksBean, so code using both must
             * qualify them by their outer class to avoid a clash.
             */
            public static class BanksBean {
                private String bankCode;
                private String bankName;

                public String getBankCode() {
                    return bankCode;
                }

                public void setBankCode(String bankCode) {
                    this.bankCode = bankCode;
                }

                public String getBankName() {
                    return bankName;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }
            }

            /**
             * A DigitalBean has the same two fields as a BanksBean, so only the list an entry sits
             * in tells a bank from a digital method.
             */
            public static class DigitalBean {
                private String bankCode;
                private String bankName;

                public String getBankCode() {
                    return bankCode;
                }

                public void setBankCode(String bankCode) {
                    this.bankCode = bankCode;
                }

                public String getBankName() {
                    return bankName;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }
            }
        }

        /**
         * This mirrors OfflinesBean field for field, so a change to one group's shape has to be
         * repeated in the other by hand.
         */
        public static class OnlineBean {
            private List<BanksBean> banks;
            private List<DigitalBean> digital;

            public List<BanksBean> getBanks() {
                return banks;
            }

            public void setBanks(List<BanksBean> banks) {
                this.banks = banks;
            }

            public List<DigitalBean> getDigital() {
                return digital;
            }

            public void setDigital(List<DigitalBean> digital) {
                this.digital = digital;
            }

            /**
             * Like OfflinesBean.BanksBean, it is a distinct type despite the same name and fields.
             */
            public static class BanksBean {
                private String bankCode;
                private String bankName;

                public String getBankCode() {
                    return bankCode;
                }

                public void setBankCode(String bankCode) {
                    this.bankCode = bankCode;
                }

                public String getBankName() {
                    return bankName;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }
            }

            /**
             * The last of the four leaf types, with the same two strings and the same
             * null-until-set behaviour.
             */
            public static class DigitalBean {
                private String bankCode;
                private String bankName;

                public String getBankCode() {
                    return bankCode;
                }

                public void setBankCode(String bankCode) {
                    this.bankCode = bankCode;
                }

                public String getBankName() {
                    return bankName;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }
            }
        }
    }
}
