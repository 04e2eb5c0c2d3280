/*
 * Models one response with a message, code, count and a single DataEntity carrying vehicle
 * identifiers, a picture reference, a colour name and a check status with its reason, all as
 * Strings that the accessors store and return unchanged.
 */
package com.obvifen.hitching.bean;

public class PeopleCardEntity {

    private String msg;
    private String code;
    /**
     * data stays null until setData is called.
     */
    private DataEntity data;
    private int count;
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setData(DataEntity data) {
        this.data = data;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public String getMsg() {
        return msg;
    }
    public String getCode() {
        return code;
    }
    public DataEntity getData() {
        return data;
    }
    public int getCount() {
        return count;
    }

    /**
     * DataEntity is a non-static inner class, so each instance holds a hidden reference to an
     * enclosing PeopleCardEntity, and plain code can only create it as outer.new DataEntity().
     */
    public class DataEntity {
        private String carColorId;
        private String carNumber;
        private String carBrandId;
        private String carBrandModelNumberId;
        private String carPicUri;
        /**
         * carColorName and carColorId are separate fields; setting one does not look up or update
         * the other.
         */
        private String carColorName;

        public String getCarColorName() {
            return carColorName;
        }

        public void setCarColorName(String carColorName) {
            this.carColorName = carColorName;
        }

        private String reason;
        /**
         * checkStatus and reason are independent Strings; nothing here requires a reason for any
         * status or clears it when the status changes.
         */
        private String checkStatus;
        public void setCarColorId(String carColorId) {
            this.carColorId = carColorId;
        }
        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }
        public void setCarBrandId(String carBrandId) {
            this.carBrandId = carBrandId;
        }
        public void setCarBrandModelNumberId(String carBrandModelNumberId) {
            this.carBrandModelNumberId = carBrandModelNumberId;
        }
        public void setCarPicUri(String carPicUri) {
            this.carPicUri = carPicUri;
        }
        public void setReason(String reason) {
            this.reason = reason;
        }
        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }
        public String getCarNumber() {
            return carNumber;
        }

        public String getReason() {
            return reason;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getCarBrandId() {
            return carBrandId;
        }

        public String getCarColorId() {
            return carColorId;
        }

        public String getCarBrandModelNumberId() {
            return carBrandModelNumberId;
        }

        public String getCarPicUri() {
            return carPicUri;
        }
    }
}
