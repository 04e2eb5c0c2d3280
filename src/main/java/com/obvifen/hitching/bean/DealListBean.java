/*
 * Holds a list of work-order summaries, each with its question title, handling status, creation
 * time and numeric id.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class DealListBean {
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
        private String createTime;
        private String handleStatus;
        private String questionTitle;
        /**
         * workOrderId is the one int here; it reads as 0 if never assigned, while the String
         * fields read as null.
         */
        private int workOrderId;

        public String getCreateTime() {
            return createTime;
        }

        public String getHandleStatus() {
            return handleStatus;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public int getWorkOrderId() {
            return workOrderId;
        }
    }
}
