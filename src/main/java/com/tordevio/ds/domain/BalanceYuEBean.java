/*
 * Describes one row for a multi-type list adapter from the com.chad.library adapter library:
 * getItemType returns isMainGame, so that field picks the row's view type. The int flags start at
 * CLOSE_GAME (2), with OPEN_GAME (1) as the other named value and START_STATUS_GAME (0) as a third
 * constant; setters accept any int without checking.
 */
package com.tordevio.ds.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BalanceYuEBean implements MultiItemEntity {
    /**
     * These fields have no access modifier, so they are package-private and other classes in
     * com.tordevio.ds.domain can read and write them without the setters.
     */
    String type;
    String name;
    String money;
    int whetherToOpen = CLOSE_GAME;//是否开启游戏
    int isMainGame = CLOSE_GAME;
    int status = CLOSE_GAME;
    private String gameIconFont;
    public static final int OPEN_GAME = 1;//开启游戏
    public static final int CLOSE_GAME = 2;//关闭游戏
    public static final int START_STATUS_GAME = 0;

    public String getGameIconFont() {
        return gameIconFont;
    }

    public int getIsMainGame() {
        return isMainGame;
    }

    /**
     * With isMainGame left at its default, every row reports type 2; the adapter needs a layout
     * registered for each type value that can occur.
     */
    @Override
    public int getItemType() {
        return isMainGame;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public int getWhetherToOpen() {
        return whetherToOpen;
    }

    public void setGameIconFont(String gameIconFont) {
        this.gameIconFont = gameIconFont;
    }

    public void setIsMainGame(int isMainGame) {
        this.isMainGame = isMainGame;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWhetherToOpen(int whetherToOpen) {
        this.whetherToOpen = whetherToOpen;
    }

    @Override
    public String toString() {
        return "BalanceYuEBean{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", money='" + money + '\'' +
                ", gameIconFont='" + gameIconFont + '\'' +
                ", whetherToOpen=" + whetherToOpen +
                ", status=" + status +
                ", isMainGame=" + isMainGame +
                '}';
    }
}
