/*
 * Reply bean that adds a single string data field to the code and message from ResultData.
 */
package com.tordevio.ds.domain;

/**
 * 进入第三方游戏（member/loginBusinessAgent），data 为游戏地址
 */
public class ThireGameBean extends ResultData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
