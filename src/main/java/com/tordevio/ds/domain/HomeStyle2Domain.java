/*
 * Holds a titled, Serializable two-level list. The top object has a title and a list of DataBeanX
 * groups, and each group has a titleName and a list of DataBean items. Items carry display strings
 * and a typeIsChat flag. Plain accessors set and read every value, and toString prints the title
 * and then every group and item in list order.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Shaped like HomeGameTypeBean with a title above the groups, but the two trees are separate
 * classes, so converting between them means copying field by field.
 */
public class HomeStyle2Domain implements Serializable{

    private String title;

    /**
     * Null until setData is called; groups keep the order of the list set here.
     */
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String toString() {
        return "HomeStyle2Domain{" +
                "title='" + title + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Group type; it is static nested and Serializable, like the item type inside it, so
     * serializing the tree depends only on the List implementations used.
     */
    public static class DataBeanX implements Serializable {

        private String titleName;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        @Override
        public String toString() {
            return "DataBeanX{" +
                    "titleName='" + titleName + '\'' +
                    ", data=" + data +
                    '}';
        }

        /**
         * One item; its strings are null and typeIsChat is false until their setters run.
         */
        public static class DataBean implements Serializable {

            private String img;
            private String name;
            private String proType;
            private String gameType;
            private String id;
            private String textColor;
            private String pt;
            /**
             * Initialized to false, equal to the boolean default, so isTypeIsChat reports false
             * for any item whose setter was never called.
             */
            private boolean typeIsChat = false;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getProType() {
                return proType;
            }

            public String getGameType() {
                return gameType;
            }

            public String getId() {
                return id;
            }

            public String getTextColor() {
                return textColor;
            }

            public boolean isTypeIsChat() {
                return typeIsChat;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProType(String proType) {
                this.proType = proType;
            }

            public void setGameType(String gameType) {
                this.gameType = gameType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public void setTypeIsChat(boolean typeIsChat) {
                this.typeIsChat = typeIsChat;
            }

            public String getPt() {
                return pt;
            }

            public void setPt(String pt) {
                this.pt = pt;
            }

            /**
             * Concatenates each field in turn; a null String prints as null inside quotes, for
             * example name='null'.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "img='" + img + '\'' +
                        ", name='" + name + '\'' +
                        ", proType='" + proType + '\'' +
                        ", gameType='" + gameType + '\'' +
                        ", id='" + id + '\'' +
                        ", textColor='" + textColor + '\'' +
                        ", typeIsChat=" + typeIsChat +
                        '}';
            }
        }
    }

}
