/*
 * Models a response whose data is a list of DataBean entries, each with a coupon name, a status,
 * numeric amounts, a validity period and a local selection flag, all held by plain accessors with
 * no checks or derived values.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class QuanBean {

    private String code;
    private int count;
    private String msg;
    /**
     * data is null until set, and getData returns the stored list itself, so callers iterating it
     * must handle null, and edits made through it change this bean.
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

    public static class DataBean {
        private String couponName;
        private String couponStatus;
        /**
         * discount is a double while reach, minus and maximumDiscountAmount are ints, so those
         * three hold whole numbers only and default to 0.
         */
        private double discount;
        private int discountCouponId;
        private int maximumDiscountAmount;
        private int minus;
        /**
         * periodOfValidity is an int kept apart from the start and end Strings; nothing here
         * derives one from the others or parses the dates.
         */
        private int periodOfValidity;
        private String periodOfValidityEnd;
        private String periodOfValidityStart;
        private int reach;
        private String type;
        /**
         * isSelect defaults to false and is set only through setSelect; under JavaBeans naming its
         * accessors isSelect() and setSelect() describe a property called select, while the field
         * itself is named isSelect.
         */
        private boolean isSelect;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * No this. prefix is needed here because the parameter is named select, not isSelect.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getDiscountCouponId() {
            return discountCouponId;
        }

        public void setDiscountCouponId(int discountCouponId) {
            this.discountCouponId = discountCouponId;
        }

        public int getMaximumDiscountAmount() {
            return maximumDiscountAmount;
        }

        public void setMaximumDiscountAmount(int maximumDiscountAmount) {
            this.maximumDiscountAmount = maximumDiscountAmount;
        }

        public int getMinus() {
            return minus;
        }

        public void setMinus(int minus) {
            this.minus = minus;
        }

        public int getPeriodOfValidity() {
            return periodOfValidity;
        }

        public void setPeriodOfValidity(int periodOfValidity) {
            this.periodOfValidity = periodOfValidity;
        }

        public String getPeriodOfValidityEnd() {
            return periodOfValidityEnd;
        }

        public void setPeriodOfValidityEnd(String periodOfValidityEnd) {
            this.periodOfValidityEnd = periodOfValidityEnd;
        }

        public String getPeriodOfValidityStart() {
            return periodOfValidityStart;
        }

        public void setPeriodOfValidityStart(String periodOfValidityStart) {
            this.periodOfValidityStart = periodOfValidityStart;
        }

        public int getReach() {
            return reach;
        }

        public void setReach(int reach) {
            this.reach = reach;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
