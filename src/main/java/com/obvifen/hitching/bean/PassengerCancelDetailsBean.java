/*
 * Carries the details of a passenger's cancelled trip: an outer response with code, count, data
 * and msg, wrapping a DataBean that holds places, cities, coordinates, passenger count, times and
 * two distance strings. Both classes implement Serializable so the whole object graph can be
 * written with Java serialization. No accessor converts or checks its value: numbers keep
 * primitive defaults and strings stay null until set.
 */
package com.obvifen.hitching.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming a member changes that value, and older serialized forms then fail to read.
 */
public class PassengerCancelDetailsBean implements Serializable {

    private String code;
    /**
     * count is a primitive int, so it reads as 0 when the value was never set.
     */
    private int count;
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

    /**
     * DataBean is a static nested class, so it can be created without a
     * PassengerCancelDetailsBean. It must be Serializable because it is the type of the outer data
     * field: serializing the outer object with a non-null data would otherwise throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable  {

        private String  city;//城市
        private String acceptTheCarpool; //是否接受拼车
        private String cancelReasonTime;//取消时间
        private String cancelType;//乘客取消类型
        /**
         * distance1 and distance2 are kept as Strings with no unit or format applied, so callers
         * that need numbers must parse them.
         */
        private String distance1;
        private String distance2;
        /**
         * As an int, numberOfPassengers defaults to 0 when never set, so a zero may mean no value
         * rather than no passengers.
         */
        private int numberOfPassengers;//乘车人数
        private String passengerDestination;//目的地名
        private String passengerDestinationCity;//目的地市区
        /**
         * The coordinate fields are primitive doubles that default to 0.0. An unset latitude or
         * longitude therefore looks like a real point at 0.0 and cannot be told apart from a
         * missing value.
         */
        private double passengerDestinationLatitude;//目的地纬度
        private double passengerDestinationLongitude;//目的地经度
        private String passengerPlaceOfDeparture;//出发地名
        private String passengerPlaceOfDepartureCity;//出发地市区
        private double passengerPlaceOfDepartureLatitude;//出发地纬度
        private double passengerPlaceOfDepartureLongitude;//出发地经度
        /**
         * This snake-case field still round-trips under JavaBean rules:
         * getPassenger_departure_time_start decapitalizes to passenger_departure_time_start, which
         * matches the field name. The time is kept as a String in whatever format was set.
         */
        private String passenger_departure_time_start;//预计出行时间

        public String getAcceptTheCarpool() {
            return acceptTheCarpool;
        }

        public void setAcceptTheCarpool(String acceptTheCarpool) {
            this.acceptTheCarpool = acceptTheCarpool;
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

        public String getDistance1() {
            return distance1;
        }

        public void setDistance1(String distance1) {
            this.distance1 = distance1;
        }

        public String getDistance2() {
            return distance2;
        }

        public void setDistance2(String distance2) {
            this.distance2 = distance2;
        }

        public int getNumberOfPassengers() {
            return numberOfPassengers;
        }

        public void setNumberOfPassengers(int numberOfPassengers) {
            this.numberOfPassengers = numberOfPassengers;
        }

        public String getPassengerDestination() {
            return passengerDestination;
        }

        public void setPassengerDestination(String passengerDestination) {
            this.passengerDestination = passengerDestination;
        }

        public String getPassengerDestinationCity() {
            return passengerDestinationCity;
        }

        public void setPassengerDestinationCity(String passengerDestinationCity) {
            this.passengerDestinationCity = passengerDestinationCity;
        }

        public double getPassengerDestinationLatitude() {
            return passengerDestinationLatitude;
        }

        public void setPassengerDestinationLatitude(double passengerDestinationLatitude) {
            this.passengerDestinationLatitude = passengerDestinationLatitude;
        }

        public double getPassengerDestinationLongitude() {
            return passengerDestinationLongitude;
        }

        public void setPassengerDestinationLongitude(double passengerDestinationLongitude) {
            this.passengerDestinationLongitude = passengerDestinationLongitude;
        }

        public String getPassengerPlaceOfDeparture() {
            return passengerPlaceOfDeparture;
        }

        public void setPassengerPlaceOfDeparture(String passengerPlaceOfDeparture) {
            this.passengerPlaceOfDeparture = passengerPlaceOfDeparture;
        }

        public String getPassengerPlaceOfDepartureCity() {
            return passengerPlaceOfDepartureCity;
        }

        public void setPassengerPlaceOfDepartureCity(String passengerPlaceOfDepartureCity) {
            this.passengerPlaceOfDepartureCity = passengerPlaceOfDepartureCity;
        }

        public double getPassengerPlaceOfDepartureLatitude() {
            return passengerPlaceOfDepartureLatitude;
        }

        public void setPassengerPlaceOfDepartureLatitude(double passengerPlaceOfDepartureLatitude) {
            this.passengerPlaceOfDepartureLatitude = passengerPlaceOfDepartureLatitude;
        }

        public double getPassengerPlaceOfDepartureLongitude() {
            return passengerPlaceOfDepartureLongitude;
        }

        public void setPassengerPlaceOfDepartureLongitude(double passengerPlaceOfDepartureLongitude) {
            this.passengerPlaceOfDepartureLongitude = passengerPlaceOfDepartureLongitude;
        }

        public String getPassenger_departure_time_start() {
            return passenger_departure_time_start;
        }

        public void setPassenger_departure_time_start(String passenger_departure_time_start) {
            this.passenger_departure_time_start = passenger_departure_time_start;
        }

        /**
         * city is declared first among the fields but accessed last. The order of members has no
         * effect on what the accessors return.
         */
        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
