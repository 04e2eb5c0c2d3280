/*
 * Wraps a status code, a message and a data part whose single cert string is the only value this
 * reply carries beyond its status.
 */
package com.obvifen.hitching.bean;

public class CertificateStateEntity {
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
        private String cert;

        public String getCert() {
            return cert;
        }
    }
}
