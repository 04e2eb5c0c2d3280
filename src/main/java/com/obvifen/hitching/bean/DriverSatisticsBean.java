/*
 * Holds a driver summary: an order count and two price values, read back through getters with no
 * setters.
 */
package com.obvifen.hitching.bean;

public class DriverSatisticsBean {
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
        private int orderCount;
        /**
         * price1 and price3 are doubles and orderCount an int, so values never assigned read as
         * 0.0 and 0.
         */
        private double price1;
        private double price3;

        public int getOrderCount() {
            return orderCount;
        }

        public double getPrice1() {
            return price1;
        }

        public double getPrice3() {
            return price3;
        }
    }
}
