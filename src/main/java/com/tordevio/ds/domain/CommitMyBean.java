/*
 * Nested holders for the digital wallet list response: data wraps the banks list, and each
 * BanksBean carries account details, two int state fields and a rate string. The classes only
 * store values and check none of them.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 我的数字钱包列表（wallet/getUserDigitalWalletList）。bindStatus 1 已绑定、2 未绑定；status 1
 * 可用、2 维护中。BanksBean travels as the TYPE_INTENT_Bean extra.
 */
public class CommitMyBean extends ResultData {
    /**
     * Only the innermost BanksBean is Serializable, so an intent extra must carry a single entry
     * rather than this response or its DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BanksBean> banks;

        public List<BanksBean> getBanks() {
            return banks;
        }

        public void setBanks(List<BanksBean> banks) {
            this.banks = banks;
        }

        /**
         * Every field is a String or an int, so the entry serialises without extra code. No
         * serialVersionUID is declared, so Java computes one from the class shape, and adding or
         * removing a field changes it.
         */
        public static class BanksBean implements Serializable {
            private String account;
            private String bankCode;
            private String bankName;
            /**
             * An int left unset stays 0, which is neither of the documented values 1 and 2.
             */
            private int bindStatus;
            /**
             * An unset status likewise stays 0, which is outside the documented values.
             */
            private int status;
            /**
             * The rate is kept as text; parse it before doing any arithmetic.
             */
            private String rate;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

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

            public int getBindStatus() {
                return bindStatus;
            }

            public void setBindStatus(int bindStatus) {
                this.bindStatus = bindStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }
    }
}
