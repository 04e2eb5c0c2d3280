/*
 * Wraps a status code and a message with a data part holding a home address and a company address.
 */
package com.obvifen.hitching.bean;

public class UsefulAddressBean {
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
         * Each address is one string, and one that is never set reads as null.
         */
        private String homeAddr;
        private String companyAddr;

        public String getHomeAddr() {
            return homeAddr;
        }

        public String getCompanyAddr() {
            return companyAddr;
        }
    }
}
