/*
 * Holds the fields read from a driver's licence: address, licence type, first-issue date, validity
 * start, ID number and name, behind a status code and a message.
 */
package com.obvifen.hitching.bean;

public class OCRDriverLicenseEntity {
    private String code;
    private String msg;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The getters are named getPerson_ followed by the rest of each upper-case field name, so
         * callers must use that exact spelling to reach a field.
         */
        private String PERSON_ADDRESS;
        private String PERSON_DRIVING_LICENSE_FIRST_DATE;
        private String PERSON_DRIVING_LICENSE_TYPE;
        private String PERSON_DRIVING_LICENSE_VALID_DATE_START;
        private String PERSON_ID;
        private String PERSON_NAME;

        public String getPerson_ADDRESS() {
            return PERSON_ADDRESS;
        }

        public String getPerson_DRIVING_LICENSE_FIRST_DATE() {
            return PERSON_DRIVING_LICENSE_FIRST_DATE;
        }

        public String getPerson_DRIVING_LICENSE_TYPE() {
            return PERSON_DRIVING_LICENSE_TYPE;
        }

        public String getPerson_DRIVING_LICENSE_VALID_DATE_START() {
            return PERSON_DRIVING_LICENSE_VALID_DATE_START;
        }

        public String getPerson_ID() {
            return PERSON_ID;
        }

        public String getPerson_NAME() {
            return PERSON_NAME;
        }
    }
}
