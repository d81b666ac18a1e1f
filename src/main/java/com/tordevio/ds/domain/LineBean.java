/*
 * Holds three strings, line, speed and name, with getters, setters and a toString that prints them
 * in the order line, name, speed.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;

public class LineBean implements Serializable {

    /**
     * With no access modifier, other classes in com.tordevio.ds.domain can read and write these fields
     * directly, bypassing the setters.
     */
    String line;
    String speed;
    String name;
    /**
     * A fixed serialization id, so instances serialized before a field change can still be read,
     * unless this number itself is changed.
     */
    private static final long serialVersionUID = 545877684012063929L;

    public String getLine() {
        return line;
    }

    public String getName() {
        return name;
    }

    public String getSpeed() {
        return speed;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "LineBean{" +
                "line='" + line + '\'' +
                ", name='" + name + '\'' +
                ", speed='" + speed + '\'' +
                '}';
    }
}
