/*
 * Holds a list result as plain data: an envelope with a text code, an int count, a text message
 * and a list of passenger entries, each giving one sub-order's route, departure window, passenger
 * details and several prices. Every method only reads or replaces a field; no value is computed,
 * validated or cross-checked.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class QueryPassagerBean {
    private String code;
    /**
     * A primitive int, 0 when unset; nothing compares it with data.size(), so the two can
     * disagree.
     */
    private int count;
    private String msg;
    /**
     * Null until set; null and an empty list are different states, and code looping over entries
     * must handle both.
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
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One passenger entry. Unlike the order record, it holds a head portrait uri and three
     * driver-side prices, but no coordinates and no id other than subOrderId.
     */
    public static class DataBean {
        /**
         * distance is text while distance1 and distance2 are doubles defaulting to 0.0; none of
         * the three is derived from another here.
         */
        private String distance;
        private int numberOfPassengers;
        private String passengerDepartureTimeEnd;
        private String passengerDepartureTimeStart;
        private String passengerDestination;
        private String passengerDestinationCity;
        private String passengerHeadPortraitUri;
        private String passengerName;
        private String passengerPlaceOfDeparture;
        private String passengerPlaceOfDepartureCity;
        private String remark;
        /**
         * A primitive int, so an unset id reads as 0.
         */
        private int subOrderId;
        /**
         * All prices here are text; subOrderDriverPrice is not computed from subOrderPrice or the
         * driver carpool and bonus fields, so any sum needs parsing first, e.g. "20.00" plus
         * "5.00" parse to 20.0 and 5.0 for 25.0.
         */
        private String subOrderPrice;
        private String thanksFee;
        private String subOrderDriverCarpoolPrice;
        private String subOrderDriverPrice;
        private String subOrderDriverBonusPrice;
        private double distance1;
        private double distance2;
        private String pdd;
        private String timeStart;

        public String getTimeStart() {
            return timeStart;
        }

        public void setTimeStart(String timeStart) {
            this.timeStart = timeStart;
        }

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

        /**
         * Returns 0.0 when never set, the same as a real zero distance.
         */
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

        public int getNumberOfPassengers() {
            return numberOfPassengers;
        }

        public void setNumberOfPassengers(int numberOfPassengers) {
            this.numberOfPassengers = numberOfPassengers;
        }

        /**
         * Departure window ends are text with no order or format check between them.
         */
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

        /**
         * The uri is plain text; nothing here checks that it is well formed or present.
         */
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

        /**
         * Returns null when never set; callers showing it must handle that.
         */
        public String getSubOrderDriverBonusPrice() {
            return subOrderDriverBonusPrice;
        }

        public void setSubOrderDriverBonusPrice(String subOrderDriverBonusPrice) {
            this.subOrderDriverBonusPrice = subOrderDriverBonusPrice;
        }
    }
}
