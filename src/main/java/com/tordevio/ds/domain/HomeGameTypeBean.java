/*
 * Holds a Serializable tree of game type sections: a list of GameTypeBean sections, each with a
 * titleName and a list of DataBean items. Unlike the response beans, it does not extend
 * ResultData. All values are set and read through plain accessors, and the toString methods chain
 * down the tree to print every section and item.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of the whole tree works only if the List objects set on it are themselves
 * serializable, as ArrayList is; every nested class here implements Serializable.
 */
public class HomeGameTypeBean implements Serializable {

    /**
     * Null until setGameType is called; there is no empty-list default.
     */
    private List<GameTypeBean> gameType;

    public List<GameTypeBean> getGameType() {
        return gameType;
    }

    public void setGameType(List<GameTypeBean> gameType) {
        this.gameType = gameType;
    }

    @Override
    public String toString() {
        return "HomeGameTypeBean{" +
                "gameType=" + gameType +
                '}';
    }

    /**
     * Static nested section type, so sections can be built on their own and added to gameType in
     * any order; list order is kept as given.
     */
    public static class GameTypeBean implements Serializable{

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
            return "GameTypeBean{" +
                    "titleName='" + titleName + '\'' +
                    ", data=" + data +
                    '}';
        }

        /**
         * One item inside a section; every field is a String except typeIsChat.
         */
        public static class DataBean implements Serializable{

            private String img;
            private String name;
            private String gameType;
            private String id;
            private String proType;
            private String textColor;
            /**
             * Explicitly false, which matches the Java default for boolean, so a new item reads as
             * not a chat type until setTypeIsChat(true) is called.
             */
            private boolean typeIsChat=false;

            public String getGameType() {
                return gameType;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getProType() {
                return proType;
            }

            public String getTextColor() {
                return textColor;
            }

            public boolean isTypeIsChat() {
                return typeIsChat;
            }

            public void setGameType(String gameType) {
                this.gameType = gameType;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public void setTypeIsChat(boolean typeIsChat) {
                this.typeIsChat = typeIsChat;
            }

            @Override
            public String toString() {
                return "DataBean{" +
                        "img='" + img + '\'' +
                        ", name='" + name + '\'' +
                        ", gameType='" + gameType + '\'' +
                        ", id='" + id + '\'' +
                        ", proType='" + proType + '\'' +
                        ", textColor='" + textColor + '\'' +
                        ", typeIsChat=" + typeIsChat +
                        '}';
            }
        }
    }
}
