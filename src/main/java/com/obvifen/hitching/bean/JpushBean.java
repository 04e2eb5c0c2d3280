/*
 * Holds a type, a status and two order ids, all as strings.
 */
package com.obvifen.hitching.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be passed wherever Java serialization is required;
 * its String fields are serializable too.
 */
public class JpushBean implements Serializable {
    private String type;
    private String status;
    private String passengerInviteOrderReceivingId;
    private String transferOrderId;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getPassengerInviteOrderReceivingId() {
        return passengerInviteOrderReceivingId;
    }

    public String getTransferOrderId() {
        return transferOrderId;
    }
}
