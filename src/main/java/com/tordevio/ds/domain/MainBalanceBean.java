/*
 * Holds the balance response: data wraps one money value kept as a String, so it can be shown as
 * sent but must be parsed before arithmetic.
 */
package com.tordevio.ds.domain;

/**
 * 余额（/wallet/getBalance）
 */
public class MainBalanceBean extends ResultData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
