/*
 * Holds one game's settings as strings plus a boolean isTry that starts true. The getters and
 * setters store and return values as given, and isTry is the only field with a non-null default.
 */
package com.tordevio.ds.domain;

/**
 * @describe 站点配置，游戏信息
 */
public class ConfigGame {
    private String gameName;
    private String gameType;
    private String gameBalanceType;
    private String gameBalanceName;
    private String gameIconFont;
    /**
     * Defaults to true, so an object that never has setTry called reports isTry() as true; the
     * accessors are named isTry and setTry.
     */
    private boolean isTry = true;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameBalanceType() {
        return gameBalanceType;
    }

    public void setGameBalanceType(String gameBalanceType) {
        this.gameBalanceType = gameBalanceType;
    }

    public String getGameBalanceName() {
        return gameBalanceName;
    }

    public void setGameBalanceName(String gameBalanceName) {
        this.gameBalanceName = gameBalanceName;
    }

    public String getGameIconFont() {
        return gameIconFont;
    }

    public void setGameIconFont(String gameIconFont) {
        this.gameIconFont = gameIconFont;
    }

    public boolean isTry() {
        return isTry;
    }

    public void setTry(boolean aTry) {
        isTry = aTry;
    }

    @Override
    public String toString() {
        // Prints isTry inside single quotes like the String fields, so it appears as isTry='true'
        // even though it is a boolean.
        return "ConfigGame{" +
                "gameName='" + gameName + '\'' +
                ", gameType='" + gameType + '\'' +
                ", gameBalanceType='" + gameBalanceType + '\'' +
                ", gameBalanceName='" + gameBalanceName + '\'' +
                ", gameIconFont='" + gameIconFont + '\'' +
                ", isTry='"+ isTry+ '\'' +
                '}';
    }
}
