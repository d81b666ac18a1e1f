/*
 * Holds a ResultData subclass whose payload is a flat List of DataBean entries, unlike
 * GameListBean, which nests its entries under groups. Each entry carries the same game fields as
 * GameListBean's ListBean plus hostImage, all reached through plain accessors.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class GameMyfavoriteBean extends ResultData {

    /**
     * A list held directly, with no wrapper object; it stays null until setData is called, so
     * callers should handle null and empty separately.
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
        return "GameMyfavoriteBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Does not implement Serializable, unlike GameListBean's entry type, so it cannot go through
     * ObjectOutputStream as it stands.
     */
    public static class DataBean {

        /**
         * int fields default to 0 when never set, so an id or orderby of 0 cannot be told apart
         * from a missing one.
         */
        private int id;
        private int platform;
        private String gametype;
        private String gamename;
        private String gamepic;
        private String gameidstr;
        private int gamestatus;
        private int orderby;
        /**
         * hostImage and favStatus are the only fields here that GameListBean's ListBean does not
         * also declare in the same form.
         */
        private String hostImage;
        private String favStatus;

        public String getFavStatus() {
            return favStatus;
        }

        public void setFavStatus(String favStatus) {
            this.favStatus = favStatus;
        }

        public String getHostImage() {
            return hostImage;
        }

        public void setHostImage(String hostImage) {
            this.hostImage = hostImage;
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

        /**
         * Builds the string field by field; String values print in single quotes, and a null one
         * appears as the word null inside them, e.g. gamename='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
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
