/*
 * Holds one response for a list of sub-orders waiting to be sent: a status code, a count, a
 * message and a list of DataBean entries, each describing one passenger sub-order. Both the outer
 * class and the nested DataBean are plain serializable holders with a getter and setter per field
 * and no logic, checks or derived values. Values come in only through the setters or through
 * reflection-based mapping, and callers read them back unchanged. Whatever fills the object
 * decides what the fields mean; nothing here links one field to another.
 */
package com.obvifen.hitching.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field breaks reading objects serialized before the change.
 */
public class WaitSendBean implements Serializable {

    /**
     * The status code is kept as text, so callers compare it as a string (for example "0"), not as
     * a number.
     */
    private String code;
    /**
     * A primitive int, so it reads 0 when never set, with no way to tell a missing count from a
     * real zero; nothing ties it to the size of data.
     */
    private int count;
    private String msg;
    /**
     * Stays null until setData is called, so callers must null-check before iterating.
     */
    private List<DataBean> data;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as-is; a later change to the caller's list is seen here too, and
     * null is accepted.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must be Serializable as well: serializing the outer object writes each list element, and a
     * non-serializable element would make that fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Text fields here are null when never set; the int and double fields fall back to 0 and
         * 0.0.
         */
        private String passengerUserId;
        private String subOrderStatus;
        /**
         * Coordinates come in longitude/latitude pairs, one pair for departure and one for
         * destination; an unset pair reads 0.0, 0.0, which is a real point, so absence can't be
         * told from position.
         */
        private double passengerPlaceOfDepartureLongitude;
        private double passengerPlaceOfDepartureLatitude;
        private double passengerDestinationLongitude;
        private double passengerDestinationLatitude;
        /**
         * The three distance strings are stored independently; this class never computes one from
         * another or converts them to numbers.
         */
        private String distance1;
        private String distance2;
        private String distance;
        /**
         * No range check, so zero or negative values pass through unchanged.
         */
        private int numberOfPassengers;
        /**
         * Start and end of the departure window are free-form strings with no parsing and no check
         * that start comes before end.
         */
        private String passengerDepartureTimeEnd;
        private String passengerDepartureTimeStart;
        private String passengerDestination;
        private String passengerDestinationCity;
        private String passengerHeadPortraitUri;
        private String passengerName;
        private String passengerPhone;
        private String passengerPlaceOfDeparture;
        private String passengerPlaceOfDepartureCity;
        private String remark;
        /**
         * Held as an int, unlike the string-typed status and price fields next to it.
         */
        private int subOrderId;
        /**
         * All price and fee values are strings, so any arithmetic on them needs parsing first, and
         * a null or non-numeric value would fail at that point.
         */
        private String subOrderPrice;
        private String thanksFee;
        private String subOrderDriverCarpoolPrice;
        private String subOrderDriverPrice;
        /**
         * The driver price, carpool price and bonus price are separate stored values; this class
         * doesn't total them or check them against subOrderPrice or thanksFee.
         */
        private String subOrderDriverBonusPrice;

        private String pdd;

        public String getPdd() {
            return pdd;
        }

        public void setPdd(String pdd) {
            this.pdd = pdd;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPassengerUserId() {
            return passengerUserId;
        }

        public void setPassengerUserId(String passengerUserId) {
            this.passengerUserId = passengerUserId;
        }

        public String getSubOrderStatus() {
            return subOrderStatus;
        }

        public void setSubOrderStatus(String subOrderStatus) {
            this.subOrderStatus = subOrderStatus;
        }

        public double getPassengerPlaceOfDepartureLongitude() {
            return passengerPlaceOfDepartureLongitude;
        }

        public void setPassengerPlaceOfDepartureLongitude(double passengerPlaceOfDepartureLongitude) {
            this.passengerPlaceOfDepartureLongitude = passengerPlaceOfDepartureLongitude;
        }

        public double getPassengerPlaceOfDepartureLatitude() {
            return passengerPlaceOfDepartureLatitude;
        }

        public void setPassengerPlaceOfDepartureLatitude(double passengerPlaceOfDepartureLatitude) {
            this.passengerPlaceOfDepartureLatitude = passengerPlaceOfDepartureLatitude;
        }

        public double getPassengerDestinationLongitude() {
            return passengerDestinationLongitude;
        }

        public void setPassengerDestinationLongitude(double passengerDestinationLongitude) {
            this.passengerDestinationLongitude = passengerDestinationLongitude;
        }

        public double getPassengerDestinationLatitude() {
            return passengerDestinationLatitude;
        }

        public void setPassengerDestinationLatitude(double passengerDestinationLatitude) {
            this.passengerDestinationLatitude = passengerDestinationLatitude;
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

        public String getPassengerDepartureTimeEnd() {
            return passengerDepartureTimeEnd;
        }

        public void setPassengerDepartureTimeEnd(String passengerDepartureTimeEnd) {
            this.passengerDepartureTimeEnd = passengerDepartureTimeEnd;
        }

        public String getPassengerDepartureTimeStart() {
            return passengerDepartureTimeStart;
        }

        public void setPassengerDepartureTimeStart(String passengerDepartureTimeStart) {
            this.passengerDepartureTimeStart = passengerDepartureTimeStart;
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

        public String getPassengerHeadPortraitUri() {
            return passengerHeadPortraitUri;
        }

        public void setPassengerHeadPortraitUri(String passengerHeadPortraitUri) {
            this.passengerHeadPortraitUri = passengerHeadPortraitUri;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public String getPassengerPhone() {
            return passengerPhone;
        }

        public void setPassengerPhone(String passengerPhone) {
            this.passengerPhone = passengerPhone;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(int subOrderId) {
            this.subOrderId = subOrderId;
        }

        public String getSubOrderPrice() {
            return subOrderPrice;
        }

        public void setSubOrderPrice(String subOrderPrice) {
            this.subOrderPrice = subOrderPrice;
        }

        public String getThanksFee() {
            return thanksFee;
        }

        public void setThanksFee(String thanksFee) {
            this.thanksFee = thanksFee;
        }

        public String getSubOrderDriverCarpoolPrice() {
            return subOrderDriverCarpoolPrice;
        }

        public void setSubOrderDriverCarpoolPrice(String subOrderDriverCarpoolPrice) {
            this.subOrderDriverCarpoolPrice = subOrderDriverCarpoolPrice;
        }

        public String getSubOrderDriverPrice() {
            return subOrderDriverPrice;
        }

        public void setSubOrderDriverPrice(String subOrderDriverPrice) {
            this.subOrderDriverPrice = subOrderDriverPrice;
        }

        public String getSubOrderDriverBonusPrice() {
            return subOrderDriverBonusPrice;
        }

        public void setSubOrderDriverBonusPrice(String subOrderDriverBonusPrice) {
            this.subOrderDriverBonusPrice = subOrderDriverBonusPrice;
        }
    }
}
