/*
 * Holds a status code and a plain string data value, both read back as stored.
 */
package com.obvifen.hitching.bean;

public class ProblemBean {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
