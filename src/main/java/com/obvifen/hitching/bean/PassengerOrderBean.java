/*
 * Holds a list of the passenger's orders, each with main and sub order ids, a sub-order status, a
 * cancel type, a comment marker, a creation time, and the passenger's departure place and
 * destination.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class PassengerOrderBean {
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
        private String cancelType;
        private String createTime;
        /**
         * iscomment and subOrderStatus are strings, so state checks on them are text comparisons.
         */
        private String iscomment;
        private String passengerDestination;
        private String passengerPlaceOfDeparture;
        private String subOrderStatus;
        /**
         * Both ids are ints here, while DriverQueryOrderBean keeps subOrderId as a String; an id
         * never assigned reads as 0.
         */
        private int mainOrderId;
        private int subOrderId;

        public String getCancelType() {
            return cancelType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIscomment() {
            return iscomment;
        }

        public String getPassengerDestination() {
            return passengerDestination;
        }

        public String getPassengerPlaceOfDeparture() {
            return passengerPlaceOfDeparture;
        }

        public String getSubOrderStatus() {
            return subOrderStatus;
        }

        public int getMainOrderId() {
            return mainOrderId;
        }

        public int getSubOrderId() {
            return subOrderId;
        }
    }
}
