/*
 * Holds the bank list response: ResultData plus a list of DataBean entries, each an id and a
 * bank_name string. It has only getters and setters, with no checks.
 */
package com.tordevio.ds.domain;

import java.util.List;

/**
 * 银行列表（wallet/getBanks）
 */
public class BankListBean extends ResultData {
    /**
     * This stays null until setData is called, and getData returns that same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String bank_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }
}
