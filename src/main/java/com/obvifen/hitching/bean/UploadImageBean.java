/*
 * Wraps a status code and a message with a data part holding one imgName string, returned as
 * stored.
 */
package com.obvifen.hitching.bean;

public class UploadImageBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgName;

        public String getImgName() {
            return imgName;
        }
    }
}
