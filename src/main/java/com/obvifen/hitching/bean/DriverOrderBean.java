/*
 * Holds a list of the driver's orders, each with a main order id, its status, a cancel type, and
 * the driver's departure time, place and destination.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class DriverOrderBean {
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
        private String mainOrderStatus;
        /**
         * The departure time is a String rather than a parsed time, so it is returned exactly as
         * stored and any parsing is up to the reader.
         */
        private String driverDepartureTimeStart;
        private String driverDestination;
        private String driverPlaceOfDeparture;
        /**
         * mainOrderId is an int and reads as 0 if never assigned.
         */
        private int mainOrderId;

        public String getCancelType() {
            return cancelType;
        }

        public String getMainOrderStatus() {
            return mainOrderStatus;
        }

        public String getDriverDepartureTimeStart() {
            return driverDepartureTimeStart;
        }

        public String getDriverDestination() {
            return driverDestination;
        }

        public String getDriverPlaceOfDeparture() {
            return driverPlaceOfDeparture;
        }

        public int getMainOrderId() {
            return mainOrderId;
        }
    }
}
