/*
 * A parsed server reply listing rides that are waiting: a code, a message and a list of DataBean
 * entries. Each entry holds one driver's trip, with three distances, the driver's name, portrait
 * URI, departure and destination, a status, a start time and a main order id. Fields have getters
 * only, so the class never sets them itself.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class WaitCarBean {
    private String code;
    private String msg;
    /**
     * Stays null when the reply carries no data, so check it before iterating.
     */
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
        /**
         * Three separate distance values, each 0.0 when the reply omits it; the code does not say
         * which unit they use.
         */
        private double distance;
        private double distance1;
        private double distance2;
        private String driverDestination;
        private String driverHeadPortraitUri;
        private String driverName;
        private String driverPlaceOfDeparture;
        private String status;
        private String timeStart;
        /**
         * A primitive int, so a missing id reads as 0 rather than null.
         */
        private int mainOrderId;

        public double getDistance() {
            return distance;
        }

        public double getDistance1() {
            return distance1;
        }

        public double getDistance2() {
            return distance2;
        }

        public String getDriverDestination() {
            return driverDestination;
        }

        public String getDriverHeadPortraitUri() {
            return driverHeadPortraitUri;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPlaceOfDeparture() {
            return driverPlaceOfDeparture;
        }

        public String getStatus() {
            return status;
        }

        public String getTimeStart() {
            return timeStart;
        }

        public int getMainOrderId() {
            return mainOrderId;
        }
    }
}
