/*
 * Response envelope whose data carries a single upload base URL string.
 */
package com.obvifen.hitching.bean;

public class BaseUploadUrl {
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
        /**
         * There is no rename annotation, so the JSON key read here is the field name exactly as
         * written.
         */
        private String baseUplaodUrl;

        public String getBaseUplaodUrl() {
            return baseUplaodUrl;
        }
    }
}
