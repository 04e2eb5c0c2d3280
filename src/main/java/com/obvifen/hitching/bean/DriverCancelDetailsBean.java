/*
 * Models a response envelope with a code, a count, a message and one nested data record describing
 * a cancelled trip. The record holds the cancel type and reason time, the driver's departure and
 * destination names, cities and coordinates, departure time bounds, a passenger departure start
 * time and two distances. Both the outer class and DataBean implement Serializable, so the whole
 * object graph can go through Java serialization. All members are plain fields with getters and
 * setters; nothing is computed or checked.
 */
package com.obvifen.hitching.bean;

import java.io.Serializable;

/**
 * Serializing this object also serializes the DataBean held in data. DataBean must keep
 * implementing Serializable, or a non-null data makes serialization throw
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class shape, and adding or removing fields changes that id.
 */
public class DriverCancelDetailsBean implements Serializable {

    /**
     * code is a String, so a status check on it compares text, not numbers.
     */
    private String code;
    /**
     * count is a primitive int, so it reads 0 when never set and can never be null.
     */
    private int count;
    /**
     * data is null until setData is called. Callers must check it before reading any trip field.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        private String cancelType;
        private String cancelReasonTime;
        private String driverDestination;
        private String driverDestinationCity;
        /**
         * The coordinates are primitive doubles, so a missing value reads 0.0, which cannot be
         * told apart from a real coordinate of zero.
         */
        private double driverDestinationLatitude;
        private double driverDestinationLongitude;
        private String driverPlaceOfDeparture;
        private String driverPlaceOfDepartureCity;
        private double driverPlaceOfDepartureLatitude;
        private double driverPlaceOfDepartureLongitude;
        /**
         * Only this field uses snake_case, and its accessors follow it as
         * getPassenger_departure_time_start and setPassenger_departure_time_start. Renaming the
         * field changes those method names.
         */
        private String passenger_departure_time_start;
        private String driverDepartureTimeStart;
        private String driverDepartureTimeEnd;
        /**
         * distance1 and distance2 are bare doubles with no stated unit. Like the coordinates, they
         * read 0.0 when unset.
         */
        private double distance1;
        private double distance2;

        /**
         * The driver time bounds are kept as Strings and never parsed, so their format is whatever
         * the setter was given.
         */
        public String getDriverDepartureTimeStart() {
            return driverDepartureTimeStart;
        }

        public void setDriverDepartureTimeStart(String driverDepartureTimeStart) {
            this.driverDepartureTimeStart = driverDepartureTimeStart;
        }

        public String getDriverDepartureTimeEnd() {
            return driverDepartureTimeEnd;
        }

        public void setDriverDepartureTimeEnd(String driverDepartureTimeEnd) {
            this.driverDepartureTimeEnd = driverDepartureTimeEnd;
        }

        public double getDistance1() {
            return distance1;
        }

        public void setDistance1(double distance1) {
            this.distance1 = distance1;
        }

        public double getDistance2() {
            return distance2;
        }

        public void setDistance2(double distance2) {
            this.distance2 = distance2;
        }

        public String getCancelReasonTime() {
            return cancelReasonTime;
        }

        public void setCancelReasonTime(String cancelReasonTime) {
            this.cancelReasonTime = cancelReasonTime;
        }

        public String getCancelType() {
            return cancelType;
        }

        public void setCancelType(String cancelType) {
            this.cancelType = cancelType;
        }

        public String getDriverDestination() {
            return driverDestination;
        }

        public void setDriverDestination(String driverDestination) {
            this.driverDestination = driverDestination;
        }

        public String getDriverDestinationCity() {
            return driverDestinationCity;
        }

        public void setDriverDestinationCity(String driverDestinationCity) {
            this.driverDestinationCity = driverDestinationCity;
        }

        public double getDriverDestinationLatitude() {
            return driverDestinationLatitude;
        }

        public void setDriverDestinationLatitude(double driverDestinationLatitude) {
            this.driverDestinationLatitude = driverDestinationLatitude;
        }

        public double getDriverDestinationLongitude() {
            return driverDestinationLongitude;
        }

        public void setDriverDestinationLongitude(double driverDestinationLongitude) {
            this.driverDestinationLongitude = driverDestinationLongitude;
        }

        public String getDriverPlaceOfDeparture() {
            return driverPlaceOfDeparture;
        }

        public void setDriverPlaceOfDeparture(String driverPlaceOfDeparture) {
            this.driverPlaceOfDeparture = driverPlaceOfDeparture;
        }

        public String getDriverPlaceOfDepartureCity() {
            return driverPlaceOfDepartureCity;
        }

        public void setDriverPlaceOfDepartureCity(String driverPlaceOfDepartureCity) {
            this.driverPlaceOfDepartureCity = driverPlaceOfDepartureCity;
        }

        public double getDriverPlaceOfDepartureLatitude() {
            return driverPlaceOfDepartureLatitude;
        }

        public void setDriverPlaceOfDepartureLatitude(double driverPlaceOfDepartureLatitude) {
            this.driverPlaceOfDepartureLatitude = driverPlaceOfDepartureLatitude;
        }

        public double getDriverPlaceOfDepartureLongitude() {
            return driverPlaceOfDepartureLongitude;
        }

        public void setDriverPlaceOfDepartureLongitude(double driverPlaceOfDepartureLongitude) {
            this.driverPlaceOfDepartureLongitude = driverPlaceOfDepartureLongitude;
        }

        public String getPassenger_departure_time_start() {
            return passenger_departure_time_start;
        }

        public void setPassenger_departure_time_start(String passenger_departure_time_start) {
            this.passenger_departure_time_start = passenger_departure_time_start;
        }
    }
}
