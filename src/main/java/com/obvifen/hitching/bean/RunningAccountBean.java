/*
 * Holds a list of account entries, each with a creation time, a class, a title, a payment way and
 * a total amount, all as strings.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class RunningAccountBean {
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
        private String fundFlowClass;
        private String fundFlowTitle;
        private String payWay;
        /**
         * totalAmount is a string, so an amount keeps the exact text received; turning it into a
         * number, for example "8.50" into 8.5, is left to the reader.
         */
        private String totalAmount;

        public String getCreateTime() {
            return createTime;
        }

        public String getFundFlowClass() {
            return fundFlowClass;
        }

        public String getFundFlowTitle() {
            return fundFlowTitle;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
