package com.tordevio.ds.domain;

import java.io.Serializable;

/**
 * 接口返回的公共部分（code、message）。Serializable, since AppPrefs serialises beans and beans
 * travel in Intent extras.
 */
public class ResultData implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
