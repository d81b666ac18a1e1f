/*
 * Response holder whose data is the unread count as a String, so parse it before comparing it as a
 * number.
 */
package com.tordevio.ds.domain;

/**
 * 未读消息数量（member/getCountMessage），data 为数量
 */
public class CountUnreadMessage extends ResultData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
