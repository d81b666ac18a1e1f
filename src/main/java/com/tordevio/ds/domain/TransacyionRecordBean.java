/*
 * Models a ResultData subtype whose DataBean payload pairs a PagationBean page summary with a list
 * of ListBean records. Each record keeps seven string fields, and the page summary keeps four
 * ints. Every class here only stores and returns references. The toString methods nest, so
 * printing the outer bean prints the page summary and each record.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class TransacyionRecordBean extends ResultData {

    /**
     * Null until setData runs; getData().getPagation() and getData().getList() may each be null as
     * well.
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
        return "TransacyionRecordBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private PagationBean pagation;
        /**
         * Records keep the order they were given; nothing here sorts them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public PagationBean getPagation() {
            return pagation;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPagation(PagationBean pagation) {
            this.pagation = pagation;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "pagation=" + pagation +
                    ", list=" + list +
                    '}';
        }

        public static class PagationBean {

            /**
             * The four counts are stored independently and never derived from one another: with
             * totalNumber 45 and pageSize 20, allPage stays 0 until set, not 3.
             */
            private int totalNumber;
            private int pageSize;
            /**
             * Holds whatever number was given; nothing here checks it against allPage or fixes
             * whether it counts from 0 or 1.
             */
            private int page;
            private int allPage;

            public int getAllPage() {
                return allPage;
            }

            public int getPage() {
                return page;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotalNumber() {
                return totalNumber;
            }

            public void setAllPage(int allPage) {
                this.allPage = allPage;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalNumber(int totalNumber) {
                this.totalNumber = totalNumber;
            }

            @Override
            public String toString() {
                return "PagationBean{" +
                        "totalNumber=" + totalNumber +
                        ", pageSize=" + pageSize +
                        ", page=" + page +
                        ", allPage=" + allPage +
                        '}';
            }
        }

        /**
         * Each record keeps every value, including mnowmoney and mgold, as text, so any arithmetic
         * must parse first; "1" + "2" concatenates to "12".
         */
        public static class ListBean {

            private String mtype;
            private String transType;
            private String mnowmoney;
            /**
             * Raw text, so ordering records by it compares characters, not times, unless it is
             * parsed.
             */
            private String mtime;
            private String mnote;
            private String mgold;
            /**
             * Stored without any uniqueness check, so two records can carry the same value.
             */
            private String billno;

            public String getBillno() {
                return billno;
            }

            public String getMgold() {
                return mgold;
            }

            public String getMnote() {
                return mnote;
            }

            public String getMnowmoney() {
                return mnowmoney;
            }

            public String getMtime() {
                return mtime;
            }

            public String getMtype() {
                return mtype;
            }

            public String getTransType() {
                return transType;
            }

            public void setBillno(String billno) {
                this.billno = billno;
            }

            public void setMgold(String mgold) {
                this.mgold = mgold;
            }

            public void setMnote(String mnote) {
                this.mnote = mnote;
            }

            public void setMnowmoney(String mnowmoney) {
                this.mnowmoney = mnowmoney;
            }

            public void setMtime(String mtime) {
                this.mtime = mtime;
            }

            public void setMtype(String mtype) {
                this.mtype = mtype;
            }

            public void setTransType(String transType) {
                this.transType = transType;
            }

            /**
             * Quotes each string field, so a null prints as 'null' in quotes and looks like the
             * text null.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "mtype='" + mtype + '\'' +
                        ", transType='" + transType + '\'' +
                        ", mnowmoney='" + mnowmoney + '\'' +
                        ", mtime='" + mtime + '\'' +
                        ", mnote='" + mnote + '\'' +
                        ", mgold='" + mgold + '\'' +
                        ", billno='" + billno + '\'' +
                        '}';
            }
        }
    }
}
