/*
 * Holds a response made of a message, a code, a count and a nested record of ten vehicle-related
 * string fields, set and read through plain accessors with no validation. The layout of the outer
 * object matches the other response holder in this package: a msg, a code, a data object and an
 * int count. Unset strings read as null and count reads as 0.
 */
package com.obvifen.hitching.bean;

public class OCRVehicleLicenseEntity {

    private String msg;
    private String code;
    private DataEntity data;
    /**
     * As a primitive int, count reads as 0 when never set, which is the same as a real 0.
     */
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
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * OCRVehicleLicenseEntity (outer.new DataEntity()).
     */
    public class DataEntity {

        /**
         * Field names start in lower case, and each accessor capitalizes only the first letter.
         * JavaBean decapitalization turns getVehicle_LICENSE_ID back into vehicle_LICENSE_ID, so
         * property names and field names agree here.
         */
        private String vehicle_LICENSE_ID;
        private String vehicle_ENGINE_ID;
        private String vehicle_IDENTIFICATION_CODE;
        private String vehicle_TYPE;
        private String vehicle_USE;
        private String vehicle_BRAND_TYPE;
        private String vehicle_LICENSE_ADDRESS;
        /**
         * The date fields are plain Strings, kept in whatever format was set. Any date comparison
         * or parsing happens outside this class.
         */
        private String vehicle_LICENSE_FIRST_DATE;
        private String vehicle_LICENSE_DATE_START;
        private String vehicle_LICENSE_OWNER;

        public void setVehicle_LICENSE_ID(String vehicle_LICENSE_ID) {
            this.vehicle_LICENSE_ID = vehicle_LICENSE_ID;
        }

        public void setVehicle_ENGINE_ID(String vehicle_ENGINE_ID) {
            this.vehicle_ENGINE_ID = vehicle_ENGINE_ID;
        }

        public void setVehicle_IDENTIFICATION_CODE(String vehicle_IDENTIFICATION_CODE) {
            this.vehicle_IDENTIFICATION_CODE = vehicle_IDENTIFICATION_CODE;
        }

        public void setVehicle_TYPE(String vehicle_TYPE) {
            this.vehicle_TYPE = vehicle_TYPE;
        }

        public void setVehicle_USE(String vehicle_USE) {
            this.vehicle_USE = vehicle_USE;
        }

        public void setVehicle_BRAND_TYPE(String vehicle_BRAND_TYPE) {
            this.vehicle_BRAND_TYPE = vehicle_BRAND_TYPE;
        }

        public void setVehicle_LICENSE_ADDRESS(String vehicle_LICENSE_ADDRESS) {
            this.vehicle_LICENSE_ADDRESS = vehicle_LICENSE_ADDRESS;
        }

        public void setVehicle_LICENSE_FIRST_DATE(String vehicle_LICENSE_FIRST_DATE) {
            this.vehicle_LICENSE_FIRST_DATE = vehicle_LICENSE_FIRST_DATE;
        }

        public void setVehicle_LICENSE_DATE_START(String vehicle_LICENSE_DATE_START) {
            this.vehicle_LICENSE_DATE_START = vehicle_LICENSE_DATE_START;
        }

        public void setVehicle_LICENSE_OWNER(String vehicle_LICENSE_OWNER) {
            this.vehicle_LICENSE_OWNER = vehicle_LICENSE_OWNER;
        }

        public String getVehicle_LICENSE_ID() {
            return vehicle_LICENSE_ID;
        }

        public String getVehicle_ENGINE_ID() {
            return vehicle_ENGINE_ID;
        }

        public String getVehicle_IDENTIFICATION_CODE() {
            return vehicle_IDENTIFICATION_CODE;
        }

        public String getVehicle_TYPE() {
            return vehicle_TYPE;
        }

        public String getVehicle_USE() {
            return vehicle_USE;
        }

        public String getVehicle_BRAND_TYPE() {
            return vehicle_BRAND_TYPE;
        }

        public String getVehicle_LICENSE_ADDRESS() {
            return vehicle_LICENSE_ADDRESS;
        }

        public String getVehicle_LICENSE_FIRST_DATE() {
            return vehicle_LICENSE_FIRST_DATE;
        }

        public String getVehicle_LICENSE_DATE_START() {
            return vehicle_LICENSE_DATE_START;
        }

        public String getVehicle_LICENSE_OWNER() {
            return vehicle_LICENSE_OWNER;
        }
    }
}
