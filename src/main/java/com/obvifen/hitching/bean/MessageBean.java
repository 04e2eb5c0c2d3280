/*
 * Holds a list of messages, each with a numeric id, a title, content, a creation time and a read
 * marker.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class MessageBean {
    private String code;
    private String msg;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int messageId;
        private String content;
        private String createTime;
        private String title;
        /**
         * isread is a String, not a boolean, so the read state is whatever text was stored and
         * must be checked by text comparison.
         */
        private String isread;

        public int getMessageId() {
            return messageId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getIsread() {
            return isread;
        }
    }
}
