/*
 * Wraps a status code and a message with a data part holding three safety-related statuses:
 * emergency, face recognition and number protection.
 */
package com.obvifen.hitching.bean;

public class SafetyStatusBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All three statuses are strings, so checks against them are text comparisons rather than
         * boolean tests.
         */
        private String emergencyStatus;
        private String faceRecognitionCertification;
        private String numberProtection;

        public String getEmergencyStatus() {
            return emergencyStatus;
        }

        public String getFaceRecognitionCertification() {
            return faceRecognitionCertification;
        }

        public String getNumberProtection() {
            return numberProtection;
        }
    }
}
