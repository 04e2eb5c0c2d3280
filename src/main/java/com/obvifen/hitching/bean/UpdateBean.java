/*
 * Wraps a status code and a message with a data part holding four strings: enforce, log, no and
 * uri.
 */
package com.obvifen.hitching.bean;

public class UpdateBean {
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
         * enforce is a string, not a boolean, so it is checked by text comparison.
         */
        private String enforce;
        private String log;
        private String no;
        private String uri;

        public String getEnforce() {
            return enforce;
        }

        public String getLog() {
            return log;
        }

        public String getNo() {
            return no;
        }

        public String getUri() {
            return uri;
        }
    }
}
