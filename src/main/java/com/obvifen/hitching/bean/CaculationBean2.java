/*
 * Holds one fare quote: a status code, a message and a data part with two prices and a detail
 * object. The detail's type is borrowed from QueryOrderBean, so a quote and a queried order share
 * one structure.
 */
package com.obvifen.hitching.bean;

public class CaculationBean2 {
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
        private double price;
        private double carpoolPrice;
        // the fare detail has the same fields as a placed order's
        private QueryOrderBean.DataBean.DetailBean detail;

        /**
         * Both prices are double, so a value that is never assigned reads as 0.0.
         */
        public double getPrice() {
            return price;
        }

        public double getCarpoolPrice() {
            return carpoolPrice;
        }

        public QueryOrderBean.DataBean.DetailBean getDetail() {
            return detail;
        }
    }
}
