/*
 * Holds one order as the driver sees it: the main order id and status, a sub order id, the
 * driver's departure time, place and destination, and two map ids. Each value comes back through a
 * plain getter.
 */
package com.obvifen.hitching.bean;

public class DriverQueryOrderBean {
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
        private int mainOrderId;
        private String mainOrderStatus;
        /**
         * subOrderId is a String here, while PassengerOrderBean keeps it as an int, so comparing
         * ids across the two needs a conversion.
         */
        private String subOrderId;
        private String driverDepartureTimeStart;
        private String driverDestination;
        private String driverPlaceOfDeparture;
        /**
         * mapServiceId and mapTerminalId are plain strings returned unchanged.
         */
        private String mapServiceId;
        private String mapTerminalId;

        public int getMainOrderId() {
            return mainOrderId;
        }

        public String getMainOrderStatus() {
            return mainOrderStatus;
        }

        public String getSubOrderId() {
            return subOrderId;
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

        public String getMapServiceId() {
            return mapServiceId;
        }

        public String getMapTerminalId() {
            return mapTerminalId;
        }
    }
}
