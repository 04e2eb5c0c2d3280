/*
 * Models one response with a status code, message, count and a single DataBean payload, using
 * plain getters and setters that store and return values as given, with no checks, parsing or
 * derived values. DataBean nests a DetailsBean and a list of CommentTemplatesBean, so a reader
 * goes getData(), then getDetail() or getCommentTemplates(), and must handle null at each step
 * because nothing here creates the nested objects. Unset fields keep Java defaults: null for
 * String, object and list fields, and 0 or 0.0 for numbers.
 */
package com.obvifen.hitching.bean;

import java.util.List;

/**
 * Holds no logic, so any rule about which code values mean success lives with the callers; code is
 * a String, so comparing it needs equals, since == tests identity.
 */
public class PayDriverInfoBean{
    private String code;
    /**
     * count is an int defaulting to 0 and is not tied to data, which is one object rather than a
     * list; nothing here keeps the two consistent.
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
     * Static nested class, so it can be built without an outer PayDriverInfoBean; its field
     * declarations and accessors are interleaved, which has no effect on behaviour in Java.
     */
    public static class DataBean {
        private String carBrandModelNumberName;

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * expireTime and expireTimes are independent fields of different types: setting one leaves
         * the other unchanged, and this class has no conversion between them.
         */
        private String expireTime;
        public long getExpireTimes() {
            return expireTimes;
        }

        public void setExpireTimes(long expireTimes) {
            this.expireTimes = expireTimes;
        }

        private long expireTimes;
        private String carBrandName;
        private String carColorName;
        private String carNumber;
        private String commentStartNumber;
        private String driverPhone;
        /**
         * driverUserId is an int, so it holds values only up to 2147483647;
         * QueryDriverSubOrderBean keeps its passenger user id as a String instead.
         */
        private int driverUserId;
        private String headPortraitUri;
        /**
         * iscomment is a String rather than a boolean, so a check on it compares text with equals
         * and has to allow for null when it was never set.
         */
        private String iscomment;

        public DetailsBean getDetail() {
            return detail;
        }

        public void setDetail(DetailsBean detail) {
            this.detail = detail;
        }

        /**
         * detail stays null until setDetail is called; getDetail returns that reference, not a
         * copy, so edits made through it change this bean.
         */
        private DetailsBean detail;

        public String getPassengerPlaceOfDeparture() {
            return passengerPlaceOfDeparture;
        }

        public void setPassengerPlaceOfDeparture(String passengerPlaceOfDeparture) {
            this.passengerPlaceOfDeparture = passengerPlaceOfDeparture;
        }

        private String passengerPlaceOfDeparture;
        /**
         * These String amounts share names with double fields in DetailsBean but are separate
         * storage: calling setSubOrderPrice("12.5") here leaves getDetail().getSubOrderPrice() at
         * 0.0 unless that field is set too.
         */
        private String subOrderMileagePrice;
        private String subOrderPrice;
        private String subOrderStartingPrice;
        private String totalThanksFee;

        /**
         * Returns the stored text; arithmetic needs Double.parseDouble, which throws
         * NumberFormatException on text such as "abc" and NullPointerException on null.
         */
        public String getSubOrderMileagePrice() {
            return subOrderMileagePrice;
        }

        public void setSubOrderMileagePrice(String subOrderMileagePrice) {
            this.subOrderMileagePrice = subOrderMileagePrice;
        }

        public String getSubOrderPrice() {
            return subOrderPrice;
        }

        public void setSubOrderPrice(String subOrderPrice) {
            this.subOrderPrice = subOrderPrice;
        }

        public String getSubOrderStartingPrice() {
            return subOrderStartingPrice;
        }

        public void setSubOrderStartingPrice(String subOrderStartingPrice) {
            this.subOrderStartingPrice = subOrderStartingPrice;
        }

        public String getTotalThanksFee() {
            return totalThanksFee;
        }

        public void setTotalThanksFee(String totalThanksFee) {
            this.totalThanksFee = totalThanksFee;
        }

        public String getCutPrice() {
            return cutPrice;
        }

        public void setCutPrice(String cutPrice) {
            this.cutPrice = cutPrice;
        }

        /**
         * cutPrice, like price below, is text, and no numeric form of it is kept anywhere in this
         * class.
         */
        private String cutPrice;
        public String getPassengerDestination() {
            return passengerDestination;
        }

        public void setPassengerDestination(String passengerDestination) {
            this.passengerDestination = passengerDestination;
        }

        private String passengerDestination;
        public long getMapServiceId() {
            return mapServiceId;
        }

        public void setMapServiceId(long mapServiceId) {
            this.mapServiceId = mapServiceId;
        }

        public long getMapTerminalId() {
            return mapTerminalId;
        }

        public void setMapTerminalId(long mapTerminalId) {
            this.mapTerminalId = mapTerminalId;
        }

        /**
         * mapServiceId and mapTerminalId are longs defaulting to 0, so an unset id reads the same
         * as an id of 0.
         */
        private long mapServiceId;
        private long mapTerminalId;
        /**
         * Coordinates are doubles defaulting to 0.0, so a bean that never received them reports
         * the point 0.0, 0.0 rather than failing; nothing here range-checks latitude to -90..90 or
         * longitude to -180..180.
         */
        private double passengerDestinationLatitude;
        private double passengerDestinationLongitude;
        private double passengerPlaceOfDepartureLatitude;
        private double passengerPlaceOfDepartureLongitude;
        private String price;
        private String realName;
        /**
         * thanksIspay and blackStatus are Strings, not booleans, so their states are whatever text
         * was set, and null by default.
         */
        private String thanksIspay;
        /**
         * totalOrder and totalScore are independent ints; no average or ratio is derived from them
         * here.
         */
        private int totalOrder;
        private int totalScore;
        private String blackStatus;

        /**
         * Returns the stored list itself, possibly null; adding or removing elements through it
         * changes this bean's list.
         */
        public List<CommentTemplatesBean> getCommentTemplates() {
            return commentTemplates;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes the caller
         * makes to that list show through this bean.
         */
        public void setCommentTemplates(List<CommentTemplatesBean> commentTemplates) {
            this.commentTemplates = commentTemplates;
        }

        private List<CommentTemplatesBean> commentTemplates;

        public String getBlackStatus() {
            return blackStatus;
        }

        public void setBlackStatus(String blackStatus) {
            this.blackStatus = blackStatus;
        }

        public String getCarBrandModelNumberName() {
            return carBrandModelNumberName;
        }

        public void setCarBrandModelNumberName(String carBrandModelNumberName) {
            this.carBrandModelNumberName = carBrandModelNumberName;
        }

        public String getCarBrandName() {
            return carBrandName;
        }

        public void setCarBrandName(String carBrandName) {
            this.carBrandName = carBrandName;
        }

        public String getCarColorName() {
            return carColorName;
        }

        public void setCarColorName(String carColorName) {
            this.carColorName = carColorName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCommentStartNumber() {
            return commentStartNumber;
        }

        public void setCommentStartNumber(String commentStartNumber) {
            this.commentStartNumber = commentStartNumber;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public int getDriverUserId() {
            return driverUserId;
        }

        public void setDriverUserId(int driverUserId) {
            this.driverUserId = driverUserId;
        }

        public String getHeadPortraitUri() {
            return headPortraitUri;
        }

        public void setHeadPortraitUri(String headPortraitUri) {
            this.headPortraitUri = headPortraitUri;
        }

        public String getIscomment() {
            return iscomment;
        }

        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getThanksIspay() {
            return thanksIspay;
        }

        public void setThanksIspay(String thanksIspay) {
            this.thanksIspay = thanksIspay;
        }

        public int getTotalOrder() {
            return totalOrder;
        }

        public void setTotalOrder(int totalOrder) {
            this.totalOrder = totalOrder;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        /**
         * Static nested class whose type QueryDriverSubOrderBean.DataBean also uses for its
         * comment template list, so changing these fields changes both beans; createTime and
         * updateTime are kept as unparsed text.
         */
        public static class CommentTemplatesBean {

            private String commentContent;
            private int commentTemplateId;
            private String createTime;
            private String updateTime;

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public int getCommentTemplateId() {
                return commentTemplateId;
            }

            public void setCommentTemplateId(int commentTemplateId) {
                this.commentTemplateId = commentTemplateId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Holds the amounts as doubles, which cannot represent most decimal fractions exactly: 0.1
         * + 0.2 gives 0.30000000000000004, so sums of these fields may need rounding before
         * display or comparison.
         */
        public static class DetailsBean {

            private double bonusDeduction;
            /**
             * distance carries no unit in this class; it is stored exactly as set.
             */
            private double distance;
            /**
             * numberOfPassengers is an int defaulting to 0; nothing here enforces a minimum or
             * maximum.
             */
            private int numberOfPassengers;
            private String payWay;

            public String getPayWay() {
                return payWay;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            private double subOrderBackPrice;
            private double subOrderCarpoolPrice;
            private double subOrderMileagePrice;
            private double subOrderPrice;
            /**
             * subOrderPriceAfterDiscount is stored, not computed: after setSubOrderPrice(20.0) and
             * setBonusDeduction(5.0), getSubOrderPriceAfterDiscount() still returns 0.0 until it
             * is set directly.
             */
            private double subOrderPriceAfterDiscount;
            private double subOrderStartingPrice;
            /**
             * thanksFee here is a double while DataBean.totalThanksFee is a String; the two are
             * separate fields.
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
        }
    }
}
