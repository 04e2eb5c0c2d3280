/*
 * Wraps a status code and a message with one message's title, content and creation time, all as
 * strings.
 */
package com.obvifen.hitching.bean;

public class MessageDetailBean {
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
        private String content;
        /**
         * createTime is kept as a string and returned as stored.
         */
        private String createTime;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
