/*
 * Holds a list of emergency contacts, each with a name, a phone number and a numeric id.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class EmergencyBean {
    private String code;
    private String msg;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private String phone;
        /**
         * emergencyContactId is an int, so a contact with no assigned id reads as 0.
         */
        private int emergencyContactId;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getEmergencyContactId() {
            return emergencyContactId;
        }
    }
}
