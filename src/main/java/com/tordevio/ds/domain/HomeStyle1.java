/*
 * Flat item for a multi-type list adapter. It implements MultiItemEntity, and getItemType returns
 * the type field, which the adapter uses to pick a layout for each row. The remaining fields are
 * display values and a position marker that callers set through plain setters.
 */
package com.tordevio.ds.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeStyle1 implements MultiItemEntity {

    private String img;
    private String name;
    private String proType;
    private String gameType;//游戏类型

    /**
     * Serves as the adapter view type: getType, setType and getItemType all work on this one
     * value, which reads 0 until it is set.
     */
    private int type;
    /**
     * Values for leftOrRight: 1 is left, 2 is between and 3 is right, and the field starts at
     * AT_BETWEEN.
     */
    public static int AT_LEFT = 1, AT_BETWEEN = 2, AT_RIGHT = 3;
    private String id;
    private String smallLogo;
    private String textColor;
    private String smallText;
    /**
     * No constructor is declared, so every field except typeIsChat and leftOrRight starts at the
     * Java default, null or 0.
     */
    private boolean typeIsChat = false;
    private int leftOrRight = AT_BETWEEN;//当前是在左边还是右边
    /**
     * gameItem is a plain int with no check on its range; it reads 0 until it is set.
     */
    private int gameItem;

    public int getGameItem() {
        return gameItem;
    }

    public void setGameItem(int gameItem) {
        this.gameItem = gameItem;
    }

    public int getLeftOrRight() {
        return leftOrRight;
    }

    public void setLeftOrRight(int leftOrRight) {
        this.leftOrRight = leftOrRight;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same value as getType, so setType alone decides which layout the adapter uses
     * for this item.
     */
    @Override
    public int getItemType() {
        return type;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getSmallText() {
        return smallText;
    }

    public void setSmallText(String smallText) {
        this.smallText = smallText;
    }

    public boolean isTypeIsChat() {
        return typeIsChat;
    }

    public void setTypeIsChat(boolean typeIsChat) {
        this.typeIsChat = typeIsChat;
    }

    @Override
    public String toString() {
        return "HomeStyle1{" +
                "img='" + img + '\'' +
                ", name='" + name + '\'' +
                ", proType='" + proType + '\'' +
                ", gameType='" + gameType + '\'' +
                ", type=" + type +
                ", id='" + id + '\'' +
                ", smallLogo='" + smallLogo + '\'' +
                ", textColor='" + textColor + '\'' +
                ", smallText='" + smallText + '\'' +
                ", typeIsChat=" + typeIsChat +
                ", leftOrRight=" + leftOrRight +
                ", gameItem=" + gameItem +
                '}';
    }
}
