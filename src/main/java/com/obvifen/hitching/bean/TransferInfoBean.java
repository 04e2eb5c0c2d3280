/*
 * Holds a single passenger record as plain data inside an envelope with a text code, an int count
 * and a text message; the record adds an original driver name and a status to the usual route,
 * time window, passenger and price fields. Getters return fields as stored and setters overwrite
 * them, with no checks or derived values.
 */
package com.obvifen.hitching.bean;

public class TransferInfoBean {
    private String code;
    /**
     * A primitive int, so a missing value reads as 0.
     */
    private int count;
    /**
     * One record, not a list; null until setData runs, so callers must check before reading its
     * fields.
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

    /**
     * All fields are text except numberOfPassengers and subOrderId, which are ints defaulting to
     * 0.
     */
    public static class DataBean {
        private int numberOfPassengers;
        /**
         * Text kept apart from passengerName; nothing here relates the driver to the passenger or
         * checks that it is set.
         */
        private String originalDriverName;
        /**
         * Both departure window ends are text; nothing parses them or checks their order.
         */
        private String passengerDepartureTimeEnd;
        private String passengerDepartureTimeStart;
        private String passengerDestination;
        private String passengerDestinationCity;
        /**
         * Stored as given with no format check; an unset value is null.
         */
        private String passengerHeadPortraitUri;
        private String passengerName;
        private String passengerPlaceOfDeparture;
        private String passengerPlaceOfDepartureCity;
        private String remark;
        /**
         * Free text, not an enum; which values occur is not defined here, so compare with equals
         * and handle null.
         */
        private String status;
        private int subOrderId;
        /**
         * Price and thanks fee are both text; a total needs parsing first, e.g. "12.50" and "3.00"
         * parse to 12.5 and 3.0 for 15.5.
         */
        private String subOrderPrice;
        private String thanksFee;

        public int getNumberOfPassengers() {
            return numberOfPassengers;
        }

        public void setNumberOfPassengers(int numberOfPassengers) {
            this.numberOfPassengers = numberOfPassengers;
        }

        public String getOriginalDriverName() {
            return originalDriverName;
        }

        public void setOriginalDriverName(String originalDriverName) {
            this.originalDriverName = originalDriverName;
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
         * Returns null if status was never set.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        /**
         * Accepts any text, null included, with no amount format check.
         */
        public void setThanksFee(String thanksFee) {
            this.thanksFee = thanksFee;
        }
    }
}
