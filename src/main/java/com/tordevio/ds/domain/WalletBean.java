/*
 * Reply bean for one wallet: ResultData supplies code and message, and data nests a DataBean whose
 * only field is the account string.
 */
package com.tordevio.ds.domain;

/**
 * 用户数字钱包（wallet/getUserDigitalWallet），account 为空表示未绑定
 */
public class WalletBean extends ResultData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The object under data in the reply; account is the only field it maps.
     */
    public static class DataBean {
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
