/*
 * Models one response with a status code, message, count and a single DataBean holding passenger
 * coordinates, profile text, a DetailBean of amounts and a comment template list. Accessors store
 * and return values as given, with no checks or derived values, and nested objects stay null until
 * set. The comment template list reuses PayDriverInfoBean.DataBean.CommentTemplatesBean as its
 * element type, which ties this class to PayDriverInfoBean; the CommentTemplatesBean declared here
 * has the same fields but is a separate type. DetailBean repeats the double amounts of
 * PayDriverInfoBean.DataBean.DetailsBean and adds three String amounts.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class QueryDriverSubOrderBean {
    private String code;
    /**
     * count defaults to 0 and is not tied to data, which is a single object here.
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
     * Static nested class, so it can be built without an outer instance; detail and
     * commentTemplates start out null.
     */
    public static class DataBean {
        private String commentStartNumber;
        /**
         * detail must be set before getDetail() returns anything but null, so callers reading
         * amounts through it must check it first.
         */
        private DetailBean detail;
        private String headPortraitUri;
        /**
         * iscomment is text, not a boolean, so a check on it compares with equals and must allow
         * for null.
         */
        private String iscomment;
        private String nickname;
        /**
         * Coordinates default to 0.0, so an unset point reads as 0.0, 0.0; no range check is made.
         */
        private double passengerDestinationLatitude;
        private double passengerDestinationLongitude;
        private double passengerPlaceOfDepartureLatitude;
        private double passengerPlaceOfDepartureLongitude;

        public String getPassengerUserId() {
            return passengerUserId;
        }

        public void setPassengerUserId(String passengerUserId) {
            this.passengerUserId = passengerUserId;
        }

        /**
         * passengerUserId is a String, unlike the int driverUserId in PayDriverInfoBean.DataBean,
         * so ids with leading zeros or non-digit text survive exactly as set.
         */
        private String passengerUserId;
        /**
         * The element type comes from PayDriverInfoBean.DataBean, so a list obtained from that
         * bean's getCommentTemplates can be passed straight to setCommentTemplates here without
         * conversion.
         */
        private List<PayDriverInfoBean.DataBean.CommentTemplatesBean> commentTemplates;
        public String getCommentStartNumber() {
            return commentStartNumber;
        }

        public void setCommentStartNumber(String commentStartNumber) {
            this.commentStartNumber = commentStartNumber;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        /**
         * Returns the stored list itself, possibly null; edits made through it change this bean.
         */
        public List<PayDriverInfoBean.DataBean.CommentTemplatesBean> getCommentTemplates() {
            return commentTemplates;
        }

        /**
         * Keeps the caller's reference, not a copy, so after this call the same list may be shared
         * with another bean.
         */
        public void setCommentTemplates(List<PayDriverInfoBean.DataBean.CommentTemplatesBean> commentTemplates) {
            this.commentTemplates = commentTemplates;
        }

        /**
         * Because commentTemplates is typed with PayDriverInfoBean's class, an instance of this
         * class cannot be added to that list; moving data across needs a field-by-field copy of
         * all four values.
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
         * DetailBean and PayDriverInfoBean.DataBean.DetailsBean share no supertype, so code
         * written against one cannot take the other even where their double fields match by name.
         */
        public static class DetailBean {

            private double bonusDeduction;
            private double distance;
            private int numberOfPassengers;
            private String payWay;
            private double subOrderBackPrice;
            private double subOrderCarpoolPrice;
            private double subOrderMileagePrice;
            private double subOrderPrice;
            /**
             * subOrderPriceAfterDiscount is stored, not computed from subOrderPrice and
             * bonusDeduction: setting subOrderPrice to 30.0 and bonusDeduction to 3.0 leaves it at
             * 0.0 until it is set.
             */
            private double subOrderPriceAfterDiscount;
            private double subOrderStartingPrice;
            /**
             * Doubles cannot hold most decimal fractions exactly, so totals built from these
             * fields may need rounding before display.
             */
            private double thanksFee;
            /**
             * These three driver amounts are Strings while the other amounts are doubles, so
             * adding one to subOrderPrice needs parsing first: Double.parseDouble turns "15.00"
             * into 15.0, while null throws NullPointerException and "abc" throws
             * NumberFormatException.
             */
            private String subOrderDriverCarpoolPrice;
            private String subOrderDriverPrice;
            private String subOrderDriverBonusPrice;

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

            /**
             * payWay is free text; nothing here restricts it to a fixed set of values.
             */
            public String getPayWay() {
                return payWay;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            /**
             * Returns the stored text unchanged, or null when it was never set.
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
}
