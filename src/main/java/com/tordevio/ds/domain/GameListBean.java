/*
 * Models a three-level response under ResultData. An outer DataBeanX holds counts, a host string
 * and a code, then a list of DataBean groups keyed by gametype, each with a list of ListBean
 * entries. Gson's SerializedName maps the JSON key code onto the field codeX, and the other fields
 * have plain accessors. The toString methods chain downward, because string concatenation calls
 * toString on each nested object and List, so printing the top bean prints the whole tree.
 */
package com.tordevio.ds.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameListBean extends ResultData {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Prints data through DataBeanX.toString, or the literal null when no payload is set.
     */
    @Override
    public String toString() {
        return "GameListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBeanX implements Serializable {

        /**
         * totalNumber and total are independent ints; nothing here keeps them equal or ties either
         * one to the size of data, and both read 0 when never set.
         */
        private int totalNumber;
        private int total;
        private String host;
        /**
         * The annotation makes Gson read and write this field under the JSON name code, so
         * renaming the Java field keeps the wire format unchanged.
         */
        @SerializedName("code")
        private int codeX;
        /**
         * Outer list of groups; it is null, not empty, when never set, so loops over getData()
         * need a null check.
         */
        private List<DataBean> data;

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getCodeX() {
            return codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "DataBeanX{" +
                    "totalNumber=" + totalNumber +
                    ", total=" + total +
                    ", host='" + host + '\'' +
                    ", codeX=" + codeX +
                    ", data=" + data +
                    '}';
        }

        /**
         * Static nested Serializable group: one gametype string plus its list of ListBean entries.
         */
        public static class DataBean implements Serializable {

            /**
             * This group's gametype and each entry's own gametype are separate fields; nothing
             * keeps them equal.
             */
            private String gametype;
            private List<ListBean> list;

            public String getGametype() {
                return gametype;
            }

            public void setGametype(String gametype) {
                this.gametype = gametype;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * For a standard List such as ArrayList, the list part prints as [ListBean{...},
             * ListBean{...}], or as null when no list is set.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "gametype='" + gametype + '\'' +
                        ", list=" + list +
                        '}';
            }

            /**
             * One entry, Serializable like its enclosing classes, so the whole tree can go through
             * Java serialization as long as the List implementations used are serializable too.
             */
            public static class ListBean implements Serializable {
                /**
                 * favStatus is a String, while gamestatus, the other status-like field, is an int;
                 * each is returned exactly as stored.
                 */
                private String favStatus;

                /**
                 * id, platform, gamestatus and orderby are primitive ints, so a missing value
                 * reads as 0 rather than null and cannot be told apart from an explicit 0.
                 */
                private int id;
                private int platform;
                private String gametype;
                private String gamename;
                private String gamepic;
                private String gameidstr;
                private int gamestatus;
                private int orderby;

                public String getFavStatus() {
                    return favStatus;
                }

                public void setFavStatus(String favStatus) {
                    this.favStatus = favStatus;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getPlatform() {
                    return platform;
                }

                public void setPlatform(int platform) {
                    this.platform = platform;
                }

                public String getGametype() {
                    return gametype;
                }

                public void setGametype(String gametype) {
                    this.gametype = gametype;
                }

                public String getGamename() {
                    return gamename;
                }

                public void setGamename(String gamename) {
                    this.gamename = gamename;
                }

                public String getGamepic() {
                    return gamepic;
                }

                public void setGamepic(String gamepic) {
                    this.gamepic = gamepic;
                }

                public String getGameidstr() {
                    return gameidstr;
                }

                public void setGameidstr(String gameidstr) {
                    this.gameidstr = gameidstr;
                }

                public int getGamestatus() {
                    return gamestatus;
                }

                public void setGamestatus(int gamestatus) {
                    this.gamestatus = gamestatus;
                }

                public int getOrderby() {
                    return orderby;
                }

                public void setOrderby(int orderby) {
                    this.orderby = orderby;
                }

                @Override
                public String toString() {
                    return "ListBean{" +
                            "id=" + id +
                            ", platform=" + platform +
                            ", gametype='" + gametype + '\'' +
                            ", gamename='" + gamename + '\'' +
                            ", gamepic='" + gamepic + '\'' +
                            ", gameidstr='" + gameidstr + '\'' +
                            ", gamestatus=" + gamestatus +
                            ", orderby=" + orderby +
                            '}';
                }
            }
        }
    }
}
