/*
 * Holds the result of one order lookup as plain data: an outer envelope with a text code, an int
 * count, a text message and a single order record, which in turn nests a numeric price breakdown.
 * No method computes anything; each getter returns its field as stored and each setter overwrites
 * it, so the objects carry only what a caller or a name-based mapper puts in. Fields read before
 * being set are null for text and nested objects and 0 for numbers, except the record's back
 * price, which starts as the text "0.00".
 */
package com.obvifen.hitching.bean;

/**
 * The data field holds exactly one record, whereas the passenger bean in this package holds a
 * list; code that switches between the two must change how it reads data.
 */
public class QueryOrderBean {
    /**
     * Kept as a String, so callers must compare it as text, for example with equals, not as a
     * number.
     */
    private String code;
    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from a real zero;
     * nothing here compares it with the single data record.
     */
    private int count;
    /**
     * Null until setData runs; any caller chaining getData().getDetail() must check each step for
     * null.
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

    /**
     * Returns the stored record itself, so changes made through the returned object show up in
     * this bean too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole record, including its nested detail; passing null clears it.
     */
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
     * One order record. Apart from the nested detail object, only the two order ids, the passenger
     * user id and the passenger count are ints; every other field, including times, coordinates,
     * prices and flag-like values, is a String.
     */
    public static class DataBean {
        /**
         * These flag-like fields are text rather than booleans, and the strings they hold are not
         * defined here, so callers must compare with equals and handle null.
         */
        private String acceptTheCarpool;
        private String actualMileage;
        private String cancelReasonRemark;
        private String commentStartNumber;
        private String confirmGetOnTheCar;
        private String confirmReach;
        /**
         * Numeric breakdown kept beside this record's own text fields; several of its names repeat
         * fields here with a different type, and nothing copies values between them.
         */
        private DetailBean detail;
        private String driverReachPassengers;
        private String driverReceiveThePassengers;
        private String iscomment;
        private String ispay;
        /**
         * Both order ids are primitive ints: an unset id reads as 0, the same as an id of 0.
         */
        private int mainOrderId;
        private int numberOfPassengers;
        /**
         * Both ends of the departure window are text; nothing here parses them or checks that the
         * start comes before the end.
         */
        private String passengerDepartureTimeEnd;
        private String passengerDepartureTimeStart;
        private String passengerDestination;
        private String passengerDestinationCity;
        /**
         * Coordinates are Strings, so any distance or map use must parse them first; parsing fails
         * on null or non-numeric text, and an unset field is null.
         */
        private String passengerDestinationLatitude;
        private String passengerDestinationLongitude;
        private String passengerName;
        private String passengerPhone;
        private String passengerPlaceOfDeparture;
        private String passengerPlaceOfDepartureCity;
        private String passengerPlaceOfDepartureLatitude;
        private String passengerPlaceOfDepartureLongitude;
        /**
         * Live position, also text; each setter call replaces the last value and no earlier
         * position is kept.
         */
        private String passengerRealTimeLatitude;
        private String passengerRealTimeLongitude;
        private String passengerSex;
        private int passengerUserId;
        private String pickUpWhichNumber;
        private String remark;
        private int subOrderId;
        private String subOrderNumber;
        /**
         * Price as text; it is independent of the detail's double subOrderPrice, so the two can
         * differ and one must be parsed to compare them.
         */
        private String subOrderPrice;
        /**
         * The only field with an initializer: until setSubOrderBackPrice runs, its getter returns
         * "0.00" instead of null, so display or parsing code sees a zero amount. Passing null to
         * the setter replaces that default with null.
         */
        private String subOrderBackPrice = "0.00";
        private String subOrderStatus;
        private String thanksFee;
        /**
         * Held apart from the departure window fields; nothing here ties its value to them.
         */
        private String timeStart;

        public String getTimeStart() {
            return timeStart;
        }

        public void setTimeStart(String timeStart) {
            this.timeStart = timeStart;
        }

        public String getAcceptTheCarpool() {
            return acceptTheCarpool;
        }

        public void setAcceptTheCarpool(String acceptTheCarpool) {
            this.acceptTheCarpool = acceptTheCarpool;
        }

        public String getActualMileage() {
            return actualMileage;
        }

        public void setActualMileage(String actualMileage) {
            this.actualMileage = actualMileage;
        }

        public String getCancelReasonRemark() {
            return cancelReasonRemark;
        }

        public void setCancelReasonRemark(String cancelReasonRemark) {
            this.cancelReasonRemark = cancelReasonRemark;
        }

        public String getCommentStartNumber() {
            return commentStartNumber;
        }

        public void setCommentStartNumber(String commentStartNumber) {
            this.commentStartNumber = commentStartNumber;
        }

        public String getConfirmGetOnTheCar() {
            return confirmGetOnTheCar;
        }

        public void setConfirmGetOnTheCar(String confirmGetOnTheCar) {
            this.confirmGetOnTheCar = confirmGetOnTheCar;
        }

        public String getConfirmReach() {
            return confirmReach;
        }

        public void setConfirmReach(String confirmReach) {
            this.confirmReach = confirmReach;
        }

        public String getDriverReachPassengers() {
            return driverReachPassengers;
        }

        public void setDriverReachPassengers(String driverReachPassengers) {
            this.driverReachPassengers = driverReachPassengers;
        }

        public String getDriverReceiveThePassengers() {
            return driverReceiveThePassengers;
        }

        public void setDriverReceiveThePassengers(String driverReceiveThePassengers) {
            this.driverReceiveThePassengers = driverReceiveThePassengers;
        }

        public String getIscomment() {
            return iscomment;
        }

        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
        }

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public int getMainOrderId() {
            return mainOrderId;
        }

        public void setMainOrderId(int mainOrderId) {
            this.mainOrderId = mainOrderId;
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

        public String getPassengerRealTimeLatitude() {
            return passengerRealTimeLatitude;
        }

        public void setPassengerRealTimeLatitude(String passengerRealTimeLatitude) {
            this.passengerRealTimeLatitude = passengerRealTimeLatitude;
        }

        public String getPassengerRealTimeLongitude() {
            return passengerRealTimeLongitude;
        }

        public void setPassengerRealTimeLongitude(String passengerRealTimeLongitude) {
            this.passengerRealTimeLongitude = passengerRealTimeLongitude;
        }

        public String getPassengerSex() {
            return passengerSex;
        }

        public void setPassengerSex(String passengerSex) {
            this.passengerSex = passengerSex;
        }

        public int getPassengerUserId() {
            return passengerUserId;
        }

        public void setPassengerUserId(int passengerUserId) {
            this.passengerUserId = passengerUserId;
        }

        public String getPickUpWhichNumber() {
            return pickUpWhichNumber;
        }

        public void setPickUpWhichNumber(String pickUpWhichNumber) {
            this.pickUpWhichNumber = pickUpWhichNumber;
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

        public String getSubOrderNumber() {
            return subOrderNumber;
        }

        public void setSubOrderNumber(String subOrderNumber) {
            this.subOrderNumber = subOrderNumber;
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

        /**
         * On a fresh object this returns "0.00" because of the field initializer, not because a
         * value was received.
         */
        public String getSubOrderBackPrice() {
            return subOrderBackPrice;
        }

        /**
         * Accepts any text, null included; no check keeps it in the "0.00" form.
         */
        public void setSubOrderBackPrice(String subOrderBackPrice) {
            this.subOrderBackPrice = subOrderBackPrice;
        }

        /**
         * Null if no detail was set; the nested numbers are reachable only through this getter.
         */
        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        /**
         * Numeric price breakdown: amounts and distance are doubles defaulting to 0.0, the
         * passenger count an int defaulting to 0, and the pay way text. No method sums or checks
         * the parts, so subOrderPrice and subOrderPriceAfterDiscount hold only what was stored,
         * not a value derived from the starting, mileage, carpool, bonus and thanks amounts.
         */
        public static class DetailBean {
            /**
             * Money in doubles is inexact, for example 0.1 + 0.2 gives 0.30000000000000004, so
             * totals built from these fields should be rounded before display.
             */
            private double bonusDeduction;
            private double distance;
            /**
             * Same name as the outer record's passenger count; the two ints are stored separately
             * and can disagree.
             */
            private int numberOfPassengers;
            /**
             * Free text, not an enum, so any value is accepted and an unset value is null.
             */
            private String payWay;
            /**
             * A double here but a String with a "0.00" default in the outer record; an unset value
             * here reads 0.0.
             */
            private double subOrderBackPrice;
            private double subOrderCarpoolPrice;
            private double subOrderMileagePrice;
            private double subOrderPrice;
            /**
             * Stored as given; it is not computed from subOrderPrice minus bonusDeduction or from
             * any other field.
             */
            private double subOrderPriceAfterDiscount;
            private double subOrderStartingPrice;
            /**
             * A double here while the outer record's thanksFee is text; comparing the two needs
             * parsing on one side.
             */
            private double thanksFee;

            public double getBonusDeduction() {
                return bonusDeduction;
            }

            public void setBonusDeduction(double bonusDeduction) {
                this.bonusDeduction = bonusDeduction;
            }

            public double getDistance() {
                return distance;
            }

            /**
             * Accepts any double, negative or NaN included, with no range check.
             */
            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getNumberOfPassengers() {
                return numberOfPassengers;
            }

            public void setNumberOfPassengers(int numberOfPassengers) {
                this.numberOfPassengers = numberOfPassengers;
            }

            public double getSubOrderBackPrice() {
                return subOrderBackPrice;
            }

            public void setSubOrderBackPrice(double subOrderBackPrice) {
                this.subOrderBackPrice = subOrderBackPrice;
            }

            public double getSubOrderCarpoolPrice() {
                return subOrderCarpoolPrice;
            }

            public void setSubOrderCarpoolPrice(double subOrderCarpoolPrice) {
                this.subOrderCarpoolPrice = subOrderCarpoolPrice;
            }

            public double getSubOrderMileagePrice() {
                return subOrderMileagePrice;
            }

            public void setSubOrderMileagePrice(double subOrderMileagePrice) {
                this.subOrderMileagePrice = subOrderMileagePrice;
            }

            public double getSubOrderPrice() {
                return subOrderPrice;
            }

            public void setSubOrderPrice(double subOrderPrice) {
                this.subOrderPrice = subOrderPrice;
            }

            public double getSubOrderPriceAfterDiscount() {
                return subOrderPriceAfterDiscount;
            }

            public void setSubOrderPriceAfterDiscount(double subOrderPriceAfterDiscount) {
                this.subOrderPriceAfterDiscount = subOrderPriceAfterDiscount;
            }

            public double getSubOrderStartingPrice() {
                return subOrderStartingPrice;
            }

            public void setSubOrderStartingPrice(double subOrderStartingPrice) {
                this.subOrderStartingPrice = subOrderStartingPrice;
            }

            public double getThanksFee() {
                return thanksFee;
            }

            public void setThanksFee(double thanksFee) {
                this.thanksFee = thanksFee;
            }

            public String getPayWay() {
                return payWay;
            }

            /**
             * Overwrites the pay way with any text, null included.
             */
            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }
        }
    }
}
