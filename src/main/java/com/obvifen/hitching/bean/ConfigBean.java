/*
 * Wraps a status code and a message with data kept as a plain string, not an object, so getData
 * returns the raw text.
 */
package com.obvifen.hitching.bean;

public class ConfigBean {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
