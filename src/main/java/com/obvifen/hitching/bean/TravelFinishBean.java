/*
 * Holds a result made of a text code, a message, a count and a list of per-passenger sub-order
 * records. Each record carries the passenger's contact details, trip endpoints, departure window
 * and several price strings. Values go in only through the setters and come out unchanged through
 * the getters; nothing is computed, checked or linked between fields. The top level and each
 * nested record are independent, so the count is never derived from the list and may differ from
 * its size.
 */
package com.obvifen.hitching.bean;

import java.util.List;

/**
 * A plain mutable holder: every field keeps its Java default (null for the strings and the list, 0
 * for count) until its setter runs, so readers must handle a null data list before iterating.
 */
public class TravelFinishBean {

    /**
     * Kept as a String, so callers compare it as text rather than as a number, and it is null
     * until set.
     */
    private String code;
    /**
     * Set only through setCount; setData does not touch it, so a list of 3 records can sit beside
     * a count of 0 or 10.
     */
    private int count;
    private String msg;
    /**
     * Holds the caller's list reference directly, so later changes to that list show through
     * getData, which returns the same reference rather than a copy.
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
     * Static nested, so records can be built without a TravelFinishBean instance; each record
     * carries its own subOrderId and is filled field by field through its setters.
     */
    public static class DataBean {

        /**
         * Stored as raw text; no date or time format is parsed or checked.
         */
        private String completeTime;
        private String passengerUserId;
        /**
         * distance1 and distance2 are separate strings with no relation enforced between them, so
         * any numeric comparison must parse each one first.
         */
        private String distance1;
        private String distance2;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int numberOfPassengers;
        /**
         * The window is two separate strings; nothing checks that the start comes before the end.
         */
        private String passengerDepartureTimeEnd;
        private String passengerDepartureTimeStart;
        private String passengerDestination;
        private String passengerDestinationCity;
        /**
         * Coordinates are strings here, unlike the double coordinates in
         * WaitCatchPassagerBean.DataBean; copying one across needs Double.parseDouble, which
         * throws NullPointerException for an unset field and NumberFormatException for non-numeric
         * text.
         */
        private String passengerDestinationLatitude;
        private String passengerDestinationLongitude;
        private String passengerHeadPortraitUri;
        private String passengerName;
        private String passengerPhone;
        private String passengerPlaceOfDeparture;
        private String passengerPlaceOfDepartureCity;
        private String passengerPlaceOfDepartureLatitude;
        private String passengerPlaceOfDepartureLongitude;
        private String remark;
        /**
         * An int id, so a record whose id was never set reports 0.
         */
        private int subOrderId;
        /**
         * Every price field, including the driver ones below, is a String; summing them, such as
         * price plus thanksFee, needs each parsed and null handled first.
         */
        private String subOrderPrice;
        /**
         * Free text; no set of allowed status values is enforced here.
         */
        private String subOrderStatus;

        /**
         * The four fields from here on follow the same pattern as the rest: plain strings with
         * pass-through accessors and no checks.
         */
        private String thanksFee;
        private String subOrderDriverCarpoolPrice;
        private String subOrderDriverPrice;
        private String subOrderDriverBonusPrice;

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getPassengerUserId() {
            return passengerUserId;
        }

        public void setPassengerUserId(String passengerUserId) {
            this.passengerUserId = passengerUserId;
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

        public String getPassengerDestinationLatitude() {
            return passengerDestinationLatitude;
        }

        public void setPassengerDestinationLatitude(String passengerDestinationLatitude) {
            this.passengerDestinationLatitude = passengerDestinationLatitude;
        }

        public String getPassengerDestinationLongitude() {
            return passengerDestinationLongitude;
        }

        public void setPassengerDestinationLongitude(String passengerDestinationLongitude) {
            this.passengerDestinationLongitude = passengerDestinationLongitude;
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

        public String getPassengerPlaceOfDepartureLatitude() {
            return passengerPlaceOfDepartureLatitude;
        }

        public void setPassengerPlaceOfDepartureLatitude(String passengerPlaceOfDepartureLatitude) {
            this.passengerPlaceOfDepartureLatitude = passengerPlaceOfDepartureLatitude;
        }

        public String getPassengerPlaceOfDepartureLongitude() {
            return passengerPlaceOfDepartureLongitude;
        }

        public void setPassengerPlaceOfDepartureLongitude(String passengerPlaceOfDepartureLongitude) {
            this.passengerPlaceOfDepartureLongitude = passengerPlaceOfDepartureLongitude;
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

        public String getSubOrderStatus() {
            return subOrderStatus;
        }

        public void setSubOrderStatus(String subOrderStatus) {
            this.subOrderStatus = subOrderStatus;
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
