/*
 * Wraps a status code and a message with a data part holding mileage and an order count.
 */
package com.obvifen.hitching.bean;

public class QueryMileBean {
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
         * Both values are strings, so any sum or comparison needs a parse first.
         */
        private String mileage;
        private String orderCount;

        public String getMileage() {
            return mileage;
        }

        public String getOrderCount() {
            return orderCount;
        }
    }
}
