/*
 * Wraps a status code and a message around a CertificationBody data object, which getData returns
 * as stored.
 */
package com.obvifen.hitching.bean;

public class CertificateSucceedBody {
    private String code;
    private String msg;
    private CertificationBody data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CertificationBody getData() {
        return data;
    }
}
