/*
 * Holds a response made of a message, a code, a count and one nested record of twenty-two string
 * fields named for a person and an organization, all stored and read through plain accessors with
 * no checks or conversion. The outer object reaches its DataEntity only through the data field,
 * and getData returns null until setData has run. Any string left unset reads as null and count
 * reads as 0, so callers must check for null before using a nested value. Values arrive either
 * through the setters or through a reflection-based mapper; neither path changes or validates
 * them.
 */
package com.obvifen.hitching.bean;

public class OCRIDCardEntity {

    private String msg;
    /**
     * code is held as a String, so callers compare it with string equality rather than as a
     * number.
     */
    private String code;
    private DataEntity data;
    /**
     * A primitive int cannot be null: an absent count reads as 0 and cannot be told apart from a
     * real 0.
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
     * DataEntity is a non-static inner class, so each instance belongs to an enclosing
     * OCRIDCardEntity and is built as outer.new DataEntity(). Code that has no outer instance
     * cannot call its constructor directly.
     */
    public class DataEntity {
        /**
         * Field names are upper case with underscores, while the accessors mix case. Under
         * JavaBean rules getPerson_BIRTH yields the property person_BIRTH, but the field is
         * PERSON_BIRTH. A tool that binds by field name and one that binds by accessor name
         * therefore see different keys, and renaming either side changes what a mapper matches.
         */
        private String PERSON_BIRTH;
        private String PERSON_BIRTH_COUNTRY_ID;
        private String PERSON_NATION;
        private String ORGANIZAION_PROVINCE;
        private String PERSON_SEX;
        private String ORGANIZAION_CITY;
        private String PERSON_NAME;
        private String PERSON_LIVING_COUNTRY_ID;
        private String PERSON_ADDRESS;
        private String PERSON_BIRTH_DISTRICT;
        private String PERSON_LIVING_DISTRICT;
        private String PERSON_ANIMAL;
        private String ORGANIZAION_DISTRICT;
        private String PERSON_SIGN;
        private String PERSON_BIRTH_CITY;
        private String PERSON_CHINESE_BIRTH;
        private String PERSON_BIRTH_PROVINCE;
        private String PERSON_LIVING_PROVINCE;
        private String ORGANIZAION_COUNTRY_ID;
        private String TIME_ZONE;
        private String ORGANIZATION;
        private String PERSON_ID;

        public void setPerson_BIRTH(String PERSON_BIRTH) {
            this.PERSON_BIRTH = PERSON_BIRTH;
        }

        public void setPerson_BIRTH_COUNTRY_ID(String PERSON_BIRTH_COUNTRY_ID) {
            this.PERSON_BIRTH_COUNTRY_ID = PERSON_BIRTH_COUNTRY_ID;
        }

        public void setPerson_NATION(String PERSON_NATION) {
            this.PERSON_NATION = PERSON_NATION;
        }

        public void setOrganizaion_PROVINCE(String ORGANIZAION_PROVINCE) {
            this.ORGANIZAION_PROVINCE = ORGANIZAION_PROVINCE;
        }

        public void setPerson_SEX(String PERSON_SEX) {
            this.PERSON_SEX = PERSON_SEX;
        }

        public void setOrganizaion_CITY(String ORGANIZAION_CITY) {
            this.ORGANIZAION_CITY = ORGANIZAION_CITY;
        }

        public void setPerson_NAME(String PERSON_NAME) {
            this.PERSON_NAME = PERSON_NAME;
        }

        public void setPerson_LIVING_COUNTRY_ID(String PERSON_LIVING_COUNTRY_ID) {
            this.PERSON_LIVING_COUNTRY_ID = PERSON_LIVING_COUNTRY_ID;
        }

        public void setPerson_ADDRESS(String PERSON_ADDRESS) {
            this.PERSON_ADDRESS = PERSON_ADDRESS;
        }

        public void setPerson_BIRTH_DISTRICT(String PERSON_BIRTH_DISTRICT) {
            this.PERSON_BIRTH_DISTRICT = PERSON_BIRTH_DISTRICT;
        }

        public void setPerson_LIVING_DISTRICT(String PERSON_LIVING_DISTRICT) {
            this.PERSON_LIVING_DISTRICT = PERSON_LIVING_DISTRICT;
        }

        public void setPerson_ANIMAL(String PERSON_ANIMAL) {
            this.PERSON_ANIMAL = PERSON_ANIMAL;
        }

        public void setOrganizaion_DISTRICT(String ORGANIZAION_DISTRICT) {
            this.ORGANIZAION_DISTRICT = ORGANIZAION_DISTRICT;
        }

        public void setPerson_SIGN(String PERSON_SIGN) {
            this.PERSON_SIGN = PERSON_SIGN;
        }

        public void setPerson_BIRTH_CITY(String PERSON_BIRTH_CITY) {
            this.PERSON_BIRTH_CITY = PERSON_BIRTH_CITY;
        }

        public void setPerson_CHINESE_BIRTH(String PERSON_CHINESE_BIRTH) {
            this.PERSON_CHINESE_BIRTH = PERSON_CHINESE_BIRTH;
        }

        public void setPerson_BIRTH_PROVINCE(String PERSON_BIRTH_PROVINCE) {
            this.PERSON_BIRTH_PROVINCE = PERSON_BIRTH_PROVINCE;
        }

        public void setPerson_LIVING_PROVINCE(String PERSON_LIVING_PROVINCE) {
            this.PERSON_LIVING_PROVINCE = PERSON_LIVING_PROVINCE;
        }

        public void setOrganizaion_COUNTRY_ID(String ORGANIZAION_COUNTRY_ID) {
            this.ORGANIZAION_COUNTRY_ID = ORGANIZAION_COUNTRY_ID;
        }

        public void setTime_ZONE(String TIME_ZONE) {
            this.TIME_ZONE = TIME_ZONE;
        }

        /**
         * The accessor pair for ORGANIZATION is named setOrganizaion/getOrganizaion, sharing the
         * prefix of the ORGANIZAION_ accessors. When tracing where this value is read or written,
         * search by the field name as well as by the accessor name.
         */
        public void setOrganizaion(String ORGANIZATION) {
            this.ORGANIZATION = ORGANIZATION;
        }

        public void setPerson_ID(String PERSON_ID) {
            this.PERSON_ID = PERSON_ID;
        }

        /**
         * Each getter returns exactly what the matching setter last stored, with no trimming or
         * parsing, or null if it was never set.
         */
        public String getPerson_BIRTH() {
            return PERSON_BIRTH;
        }

        public String getPerson_BIRTH_COUNTRY_ID() {
            return PERSON_BIRTH_COUNTRY_ID;
        }

        public String getPerson_NATION() {
            return PERSON_NATION;
        }

        public String getOrganizaion_PROVINCE() {
            return ORGANIZAION_PROVINCE;
        }

        public String getPerson_SEX() {
            return PERSON_SEX;
        }

        public String getOrganizaion_CITY() {
            return ORGANIZAION_CITY;
        }

        public String getPerson_NAME() {
            return PERSON_NAME;
        }

        public String getPerson_LIVING_COUNTRY_ID() {
            return PERSON_LIVING_COUNTRY_ID;
        }

        public String getPerson_ADDRESS() {
            return PERSON_ADDRESS;
        }

        public String getPerson_BIRTH_DISTRICT() {
            return PERSON_BIRTH_DISTRICT;
        }

        public String getPerson_LIVING_DISTRICT() {
            return PERSON_LIVING_DISTRICT;
        }

        public String getPerson_ANIMAL() {
            return PERSON_ANIMAL;
        }

        public String getOrganizaion_DISTRICT() {
            return ORGANIZAION_DISTRICT;
        }

        public String getPerson_SIGN() {
            return PERSON_SIGN;
        }

        public String getPerson_BIRTH_CITY() {
            return PERSON_BIRTH_CITY;
        }

        public String getPerson_CHINESE_BIRTH() {
            return PERSON_CHINESE_BIRTH;
        }

        public String getPerson_BIRTH_PROVINCE() {
            return PERSON_BIRTH_PROVINCE;
        }

        public String getPerson_LIVING_PROVINCE() {
            return PERSON_LIVING_PROVINCE;
        }

        public String getOrganizaion_COUNTRY_ID() {
            return ORGANIZAION_COUNTRY_ID;
        }

        public String getTime_ZONE() {
            return TIME_ZONE;
        }

        public String getOrganizaion() {
            return ORGANIZATION;
        }

        public String getPerson_ID() {
            return PERSON_ID;
        }
    }
}
