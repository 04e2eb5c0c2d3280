/*
 * Models a response envelope (code, count, message) whose data record describes a driver and a
 * trip. The record holds car details, driver contact and ratings, passenger start and end
 * coordinates, price parts, thanks-fee fields, a list of comment templates and a list of the
 * driver's comment tallies. Unlike DriverCancelDetailsBean, neither this class nor its nested
 * classes implement Serializable. Most values, including prices, scores and coordinates, are held
 * as Strings, so any arithmetic or comparison needs parsing by the caller. Each method reads or
 * replaces one field and nothing else.
 */
package com.obvifen.hitching.bean;

import java.util.List;

/**
 * No constructor or initializer is declared, so every object field starts as null and count starts
 * at 0 until a setter runs.
 */
public class DriverDetailsBean {

    private String code;
    /**
     * A primitive int, so it reads 0 when never set; an absent count and a count of zero look the
     * same.
     */
    private int count;
    /**
     * Null until setData is called, and every read of driver or trip details goes through this
     * reference.
     */
    private DataBean data;
    private String msg;

    /**
     * code is a String, so checks on it compare text, and it is null until set.
     */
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

    /**
     * msg is null until set, since nothing here gives it a default.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * All fields are Strings except driverUserId (an int) and the two lists. The String fields
     * start as null, not empty.
     */
    public static class DataBean {

        private String blackStatus;
        private String carBrandModelNumberName;
        private String carBrandName;
        private String carColorName;
        private String carNumber;
        private String carPicUri;
        private String commentStartNumber;
        /**
         * cutPrice, price and the subOrder price fields are separate Strings. No method relates
         * them, so no total is derived here from the starting and mileage parts.
         */
        private String cutPrice;
        private String driverPhone;
        /**
         * The only numeric field in DataBean, so it reads 0 when the value was never set.
         */
        private int driverUserId;
        private String drivingAge;
        private String headPortraitUri;
        /**
         * iscomment and thanksIspay are Strings, not booleans, so any check on them is a text
         * comparison and must allow for null when unset.
         */
        private String iscomment;
        /**
         * mapServiceId and mapTerminalId are carried as opaque Strings; nothing in this class
         * interprets them.
         */
        private String mapServiceId;
        private String mapTerminalId;
        private String passengerDestination;
        private String passengerDestinationCity;
        /**
         * These passenger coordinates are Strings, unlike the double coordinates in
         * DriverCancelDetailsBean. Double.parseDouble on them throws NumberFormatException for
         * non-numeric text and NullPointerException for null.
         */
        private String passengerDestinationLatitude;
        private String passengerDestinationLongitude;
        private String passengerPlaceOfDepartureLatitude;
        private String passengerPlaceOfDepartureLongitude;
        private String price;
        private String realName;
        private String subOrderMileagePrice;
        private String subOrderPrice;
        private String subOrderStartingPrice;
        private String thanksFee;
        private String thanksFeeOrderOutside;
        private String thanksIspay;
        private String totalOrder;
        /**
         * totalScore and commentStartNumber are Strings, so a caller that shows or sums them must
         * parse them and handle null.
         */
        private String totalScore;
        private String totalThanksFee;
        /**
         * Both lists are null until set, not empty. Iterating either one without a null check
         * throws NullPointerException.
         */
        private List<CommentTemplatesBean> commentTemplates;
        private List<DriverCommentListBean> driverCommentList;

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

        public String getCarPicUri() {
            return carPicUri;
        }

        public void setCarPicUri(String carPicUri) {
            this.carPicUri = carPicUri;
        }

        public String getCommentStartNumber() {
            return commentStartNumber;
        }

        public void setCommentStartNumber(String commentStartNumber) {
            this.commentStartNumber = commentStartNumber;
        }

        public String getCutPrice() {
            return cutPrice;
        }

        public void setCutPrice(String cutPrice) {
            this.cutPrice = cutPrice;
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

        public String getDrivingAge() {
            return drivingAge;
        }

        public void setDrivingAge(String drivingAge) {
            this.drivingAge = drivingAge;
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

        public String getMapServiceId() {
            return mapServiceId;
        }

        public void setMapServiceId(String mapServiceId) {
            this.mapServiceId = mapServiceId;
        }

        public String getMapTerminalId() {
            return mapTerminalId;
        }

        public void setMapTerminalId(String mapTerminalId) {
            this.mapTerminalId = mapTerminalId;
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

        /**
         * Returns the price text exactly as stored. Any formatting, rounding or currency handling
         * falls to the caller.
         */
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

        /**
         * thanksFee, thanksFeeOrderOutside and totalThanksFee are three independent Strings.
         * Setting one never updates the others, so totalThanksFee is not computed from the other
         * two here.
         */
        public String getThanksFee() {
            return thanksFee;
        }

        public void setThanksFee(String thanksFee) {
            this.thanksFee = thanksFee;
        }

        public String getThanksFeeOrderOutside() {
            return thanksFeeOrderOutside;
        }

        public void setThanksFeeOrderOutside(String thanksFeeOrderOutside) {
            this.thanksFeeOrderOutside = thanksFeeOrderOutside;
        }

        public String getThanksIspay() {
            return thanksIspay;
        }

        public void setThanksIspay(String thanksIspay) {
            this.thanksIspay = thanksIspay;
        }

        public String getTotalOrder() {
            return totalOrder;
        }

        public void setTotalOrder(String totalOrder) {
            this.totalOrder = totalOrder;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getTotalThanksFee() {
            return totalThanksFee;
        }

        public void setTotalThanksFee(String totalThanksFee) {
            this.totalThanksFee = totalThanksFee;
        }

        /**
         * Returns the list reference itself, so changes a caller makes to that list are seen
         * through this bean too.
         */
        public List<CommentTemplatesBean> getCommentTemplates() {
            return commentTemplates;
        }

        /**
         * Stores the given list without copying it. Later changes the caller makes to that list
         * show through getCommentTemplates.
         */
        public void setCommentTemplates(List<CommentTemplatesBean> commentTemplates) {
            this.commentTemplates = commentTemplates;
        }

        public List<DriverCommentListBean> getDriverCommentList() {
            return driverCommentList;
        }

        public void setDriverCommentList(List<DriverCommentListBean> driverCommentList) {
            this.driverCommentList = driverCommentList;
        }

        /**
         * One entry per comment template, each with an id, its content, and create and update time
         * strings.
         */
        public static class CommentTemplatesBean {

            private String commentContent;
            /**
             * The template id is a String, and DriverCommentListBean carries a commentTemplateId
             * of the same type. A caller can pair entries from the two lists by comparing the ids
             * with equals.
             */
            private String commentTemplateId;
            private String createTime;
            private String updateTime;

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCommentTemplateId() {
                return commentTemplateId;
            }

            public void setCommentTemplateId(String commentTemplateId) {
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
         * Each entry holds comment content, a count and a template id. Nothing here links an entry
         * to a CommentTemplatesBean, so matching on commentTemplateId is left to callers.
         */
        public static class DriverCommentListBean {
            private String commentContent;
            /**
             * 评论次数
             */
            private String commentCount;
            /**
             * 评论模板id
             */
            private String commentTemplateId;

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            /**
             * commentCount is a String even though it holds a count. A caller totalling counts
             * must parse each one and handle null.
             */
            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }

            public String getCommentTemplateId() {
                return commentTemplateId;
            }

            public void setCommentTemplateId(String commentTemplateId) {
                this.commentTemplateId = commentTemplateId;
            }
        }
    }
}
