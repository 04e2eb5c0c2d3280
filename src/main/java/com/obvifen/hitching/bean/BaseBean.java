/*
 * Minimal response envelope with only string code and msg, for replies read only for their status.
 */
package com.obvifen.hitching.bean;

public class BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
