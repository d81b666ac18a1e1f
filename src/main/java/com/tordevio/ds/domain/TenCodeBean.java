/*
 * Holds three public string fields, ticket, randstr and ret, with no accessors.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;

public class TenCodeBean implements Serializable{

    public String ticket;
    public String randstr;
    public String ret;
}
