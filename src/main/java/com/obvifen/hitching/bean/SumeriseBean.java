/*
 * Holds a list of summary rows, each with a title and two values, behind a status code and a
 * message.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class SumeriseBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * value1 and value2 are strings returned unchanged; this class never combines them.
         */
        private String value1;
        private String value2;

        public String getTitle() {
            return title;
        }

        public String getValue1() {
            return value1;
        }

        public String getValue2() {
            return value2;
        }
    }
}
