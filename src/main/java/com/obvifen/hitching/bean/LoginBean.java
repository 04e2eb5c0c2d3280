/*
 * Wraps a login reply: a status code, a message, and a data part with a token and an isModify
 * string.
 */
package com.obvifen.hitching.bean;

public class LoginBean {
    /**
     * code is an int here, unlike the String code in most sibling beans, so it is compared as a
     * number.
     */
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
        private String token;
        private String isModify;

        public String getToken() {
            return token;
        }

        public String getIsModify() {
            return isModify;
        }
    }
}
