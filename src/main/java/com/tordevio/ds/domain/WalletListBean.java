/*
 * Reply bean for a wallet list: ResultData supplies code and message, and data holds DataBean
 * entries, each with a bank code, a bank name and an int status.
 */
package com.tordevio.ds.domain;

import java.util.List;

/**
 * 数字钱包列表（wallet/getDigitalWalletList），status 2 为维护中
 */
public class WalletListBean extends ResultData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String bankCode;
        private String bankName;
        /**
         * An int field that is never set keeps Java's default 0, so an entry without a status
         * reads as 0, not as the maintenance value 2.
         */
        private int status;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
