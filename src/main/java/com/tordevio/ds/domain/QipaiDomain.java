/*
 * Holds a ResultData subtype whose payload is a list of DataBean game entries, each giving a
 * platform number, type, name, picture path, id string, status, ordering value and image host.
 * Only getters, setters and toString exist. The list and its entries are stored and returned by
 * reference with no checks, and the outer toString prints each entry through DataBean.toString.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

public class QipaiDomain extends ResultData {

    /**
     * Null until setData runs; an empty list and a null list are distinct states that callers must
     * each handle.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "QipaiDomain{" +
                "data=" + data +
                '}';
    }

    /**
     * Static, so entries can be created on their own without an enclosing QipaiDomain.
     */
    public static class DataBean implements Serializable {

        /**
         * The int fields platform, gamestatus and orderby read 0 until set, which cannot be told
         * apart from a real 0.
         */
        private int platform;
        private String gametype;
        private String gamename;
        private String gamepic;
        private String gameidstr;
        private int gamestatus;
        /**
         * Kept as received; nothing in this class reorders the list by it.
         */
        private int orderby;
        private String imageHost;

        public String getGameidstr() {
            return gameidstr;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGamepic() {
            return gamepic;
        }

        public int getGamestatus() {
            return gamestatus;
        }

        public String getGametype() {
            return gametype;
        }

        public String getImageHost() {
            return imageHost;
        }

        public int getOrderby() {
            return orderby;
        }

        public int getPlatform() {
            return platform;
        }

        public void setGameidstr(String gameidstr) {
            this.gameidstr = gameidstr;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setGamepic(String gamepic) {
            this.gamepic = gamepic;
        }

        public void setGamestatus(int gamestatus) {
            this.gamestatus = gamestatus;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
        }

        public void setImageHost(String imageHost) {
            this.imageHost = imageHost;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "platform=" + platform +
                    ", gametype='" + gametype + '\'' +
                    ", gamename='" + gamename + '\'' +
                    ", gamepic='" + gamepic + '\'' +
                    ", gameidstr='" + gameidstr + '\'' +
                    ", gamestatus=" + gamestatus +
                    ", orderby=" + orderby +
                    ", imageHost='" + imageHost + '\'' +
                    '}';
        }
    }
}
