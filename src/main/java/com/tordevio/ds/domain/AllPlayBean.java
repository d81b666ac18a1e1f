/*
 * Holds five string fields with plain getters and setters and no checks, so any of them may be
 * null or empty.
 */
package com.tordevio.ds.domain;

/**
 * Has no toString, so printing one gives the default Object form of class name and hash code.
 */
public class AllPlayBean {

    private String id;
    private String gameType;
    private String name;
    private String type;
    private String proType;

    public String getGameType() {
        return gameType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProType() {
        return proType;
    }

    public String getType() {
        return type;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
