/*
 * Holds a result made of a text code, a count, a message and a list of passenger records. Each
 * record has contact details, trip endpoints with numeric coordinates, a departure window and
 * price strings. Both the outer class and the nested record implement Serializable, so a whole
 * result, list included, can pass through Java serialization. Setters only assign and getters only
 * return; nothing is computed or checked, and count is kept apart from the list.
 */
package com.obvifen.hitching.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and bytes written before such a change then fail to deserialize
 * with InvalidClassException.
 */
public class WaitCatchPassagerBean implements Serializable{

    private String code;
    /**
     * Changed only by setCount and never tied to the size of data.
     */
    private int count;
    private String msg;
    /**
     * For serialization to succeed, the list object given to setData must itself be serializable,
     * as ArrayList is, or writing fails with NotSerializableException.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable on its own, so a single record can be serialized without the
     * outer result; it also declares no serialVersionUID, so the same rule about field changes
     * applies.
     */
    public static class DataBean implements Serializable{

        /**
         * A third distance string beside distance1 and distance2; nothing here relates the three.
         */
        private String distance;
        private String distance1;
        private String distance2;
        /**
         * Held as a String rather than a boolean, so callers test it by comparing text and must
         * allow for null.
         */
        private String ispay;
        /**
         * Primitive int, so an unset count reads as 0.
         */
        private int numberOfPassengers;
        private String passengerDepartureTimeEnd;
        private String passengerDepartureTimeStart;
        private String passengerDestination;
        private String passengerDestinationCity;
        /**
         * Coordinates are doubles here, unlike the strings in TravelFinishBean.DataBean; an unset
         * coordinate reads as 0.0, which is also a valid latitude or longitude, so its absence
         * cannot be detected from the value.
         */
        private double passengerDestinationLatitude;
        private double passengerDestinationLongitude;
        private String passengerHeadPortraitUri;
        private String passengerName;
        private String passengerPhone;
        private String passengerPlaceOfDeparture;
        private String passengerPlaceOfDepartureCity;
        /**
         * The departure coordinates follow the same rule: a record with only the destination set
         * still reports a departure point of 0.0, 0.0.
         */
        private double passengerPlaceOfDepartureLatitude;
        private double passengerPlaceOfDepartureLongitude;
        private String passengerUserId;
        /**
         * Kept as a raw string; no type or format is applied to it.
         */
        private String pdd;
        private String remark;
        private int subOrderId;
        private String subOrderPrice;
        private String thanksFee;
        /**
         * Separate from passengerDepartureTimeStart; setting one does not change the other.
         */
        private String timeStart;

        private String subOrderDriverBonusPrice;
        private String subOrderDriverCarpoolPrice;
        private String subOrderDriverPrice;
        /**
         * Free text; no allowed set of values is enforced here.
         */
        private String subOrderDriverArrivesStatus;

        /**
         * Accessors appear in an order unrelated to the fields, and every one only assigns or
         * returns its field.
         */
        public String getTimeStart() {
            return timeStart;
        }

        public void setTimeStart(String timeStart) {
            this.timeStart = timeStart;
        }
        public String getSubOrderDriverArrivesStatus() {
            return subOrderDriverArrivesStatus;
        }

        public void setSubOrderDriverArrivesStatus(String subOrderDriverArrivesStatus) {
            this.subOrderDriverArrivesStatus = subOrderDriverArrivesStatus;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPdd() {
            return pdd;
        }

        public void setPdd(String pdd) {
            this.pdd = pdd;
        }

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public String getPassengerUserId() {
            return passengerUserId;
        }

        public void setPassengerUserId(String passengerUserId) {
            this.passengerUserId = passengerUserId;
        }

        /**
         * The coordinate accessors take and return double, so callers holding string coordinates,
         * such as those from TravelFinishBean.DataBean, must parse before calling the setters; for
         * example "31.2" becomes 31.2.
         */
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

        public String getPassengerPhone() {
            return passengerPhone;
        }

        public void setPassengerPhone(String passengerPhone) {
            this.passengerPhone = passengerPhone;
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

        /**
         * An int id, so a record whose id was never set returns 0.
         */
        public int getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(int subOrderId) {
            this.subOrderId = subOrderId;
        }

        /**
         * Prices stay strings: with subOrderPrice "20" and thanksFee "5", a total of 25 needs both
         * parsed first, while joining them with string + gives "205".
         */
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


        /**
         * The driver price fields are plain strings like those in TravelFinishBean.DataBean, each
         * stored and returned unchanged.
         */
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
