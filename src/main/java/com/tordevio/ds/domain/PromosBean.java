/*
 * Models a paged result. The ResultData subtype holds a DataBean with int allpage and page
 * counters and a list of ListBean rows, each with six strings and a long addTime. The nested
 * classes do not implement Serializable, and none of the three classes overrides toString.
 */
package com.tordevio.ds.domain;

import java.util.List;

/**
 * Silences the compiler's missing-serialVersionUID warning. With no explicit id, the JVM computes
 * one from the class shape, so field changes alter it.
 */
@SuppressWarnings("serial")
public class PromosBean extends ResultData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * allpage and page are ints, so unset values read 0 and cannot be told apart from a real
         * 0.
         */
        private int allpage;
        private int page;
        /**
         * Null, not empty, when never set; callers must check before iterating.
         */
        private List<ListBean> list;

        public int getAllpage() {
            return allpage;
        }

        public void setAllpage(int allpage) {
            this.allpage = allpage;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String saveMoney;
            private String spreadPromos;
            /**
             * addTime is a long, unlike the String fields around it. It defaults to 0 when never
             * set, and this class fixes no unit for it.
             */
            private long addTime;
            private String id;
            private String username;
            private String siteId;
            private String topUsername;

            public String getSaveMoney() {
                return saveMoney;
            }

            public void setSaveMoney(String saveMoney) {
                this.saveMoney = saveMoney;
            }

            public String getSpreadPromos() {
                return spreadPromos;
            }

            public void setSpreadPromos(String spreadPromos) {
                this.spreadPromos = spreadPromos;
            }

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getTopUsername() {
                return topUsername;
            }

            public void setTopUsername(String topUsername) {
                this.topUsername = topUsername;
            }
        }
    }
}
