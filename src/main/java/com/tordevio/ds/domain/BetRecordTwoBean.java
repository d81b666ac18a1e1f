/*
 * Holds a summary of bets for one group and, in list, the per-game rows behind it. Both levels
 * carry betCount, winlose, validamount, betamount, gameKind and gameKindName, typed as int and
 * double rather than text. Values enter only through setters, and nothing here computes the group
 * figures from the rows, so the two agree only if whoever fills them makes them agree. The class
 * is Serializable and does not extend ResultData; BetRecordTwoTopBean in this package collects
 * instances of it.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

public class BetRecordTwoBean implements Serializable {


    private int betCount;
    /**
     * Amounts are doubles, so summing many rows can pick up binary rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double winlose;
    private double validamount;
    /**
     * type is a free-form String and is checked against no fixed set here.
     */
    private String type;
    private String gameKindName;
    private int gameKind;
    private double betamount;
    /**
     * Stored as the caller's list; null until set, and toString then prints list=null.
     */
    private List<ListBean> list;

    @Override
    public String toString() {
        // Appends list, which for the JDK list classes calls ListBean.toString on each row, so the
        // output grows with the number of rows.
        return "BetRecordTwoBean{" +
                "type='" + type + '\'' +
                ", betCount=" + betCount +
                ", winlose=" + winlose +
                ", validamount=" + validamount +
                ", gameKindName='" + gameKindName + '\'' +
                ", gameKind=" + gameKind +
                ", betamount=" + betamount +
                ", list=" + list +
                '}';
    }

    public int getBetCount() {
        return betCount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public double getWinlose() {
        return winlose;
    }

    public void setWinlose(double winlose) {
        this.winlose = winlose;
    }

    public double getValidamount() {
        return validamount;
    }

    public void setValidamount(double validamount) {
        this.validamount = validamount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGameKindName() {
        return gameKindName;
    }

    public void setGameKindName(String gameKindName) {
        this.gameKindName = gameKindName;
    }

    public int getGameKind() {
        return gameKind;
    }

    public void setGameKind(int gameKind) {
        this.gameKind = gameKind;
    }

    public double getBetamount() {
        return betamount;
    }

    public void setBetamount(double betamount) {
        this.betamount = betamount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One per-game row. It is Serializable like the outer class, so serializing the outer object
     * also writes these rows, as long as the list object itself is serializable, as ArrayList is.
     */
    public static class ListBean implements Serializable{
        private int betCount;
        /**
         * gameType is an int here, unlike the String gameType in the other record beans of this
         * package, so moving values between them needs conversion.
         */
        private int gameType;
        private double winlose;
        private String gameName;
        private double validamount;
        private String gameKindName;
        private int gameKind;
        private double betamount;
        /**
         * username is held per row, and nothing checks that the rows in one list share a value.
         */
        private String username;

        @Override
        public String toString() {
            return "ListBean{" +
                    "betCount=" + betCount +
                    ", gameType=" + gameType +
                    ", winlose=" + winlose +
                    ", gameName='" + gameName + '\'' +
                    ", validamount=" + validamount +
                    ", gameKindName='" + gameKindName + '\'' +
                    ", gameKind=" + gameKind +
                    ", betamount=" + betamount +
                    ", username='" + username + '\'' +
                    '}';
        }

        public int getBetCount() {
            return betCount;
        }

        public void setBetCount(int betCount) {
            this.betCount = betCount;
        }

        public int getGameType() {
            return gameType;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public double getWinlose() {
            return winlose;
        }

        public void setWinlose(double winlose) {
            this.winlose = winlose;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public double getValidamount() {
            return validamount;
        }

        public void setValidamount(double validamount) {
            this.validamount = validamount;
        }

        public String getGameKindName() {
            return gameKindName;
        }

        public void setGameKindName(String gameKindName) {
            this.gameKindName = gameKindName;
        }

        public int getGameKind() {
            return gameKind;
        }

        public void setGameKind(int gameKind) {
            this.gameKind = gameKind;
        }

        public double getBetamount() {
            return betamount;
        }

        public void setBetamount(double betamount) {
            this.betamount = betamount;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
