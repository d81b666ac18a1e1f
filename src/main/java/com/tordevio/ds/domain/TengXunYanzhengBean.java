/*
 * Holds ticket, randstr and region strings with getters and setters; the fields are public too, so
 * code may read or write them directly without the accessors.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;

public class TengXunYanzhengBean implements Serializable {

    public String ticket;
    public String randstr;
    public String region;

    public String getRandstr() {
        return randstr;
    }

    public String getRegion() {
        return region;
    }

    public String getTicket() {
        return ticket;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
