/*
 * Wraps an int status code, a message and a data part with one verifyCode string; as in LoginBean,
 * code here is an int, not a String.
 */
package com.obvifen.hitching.bean;

public class SmsBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String verifyCode;

        public String getVerifyCode() {
            return verifyCode;
        }
    }
}
