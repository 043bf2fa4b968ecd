/*
 * Holds order and payment fields with getters but no setters, so values can only come in through
 * the public fields.
 */
package com.sydevan.me.data.model;

public class ResponseData {


    /**
     * Each initializer reads its own field through the getter before anything is stored, so it
     * assigns the default: null, 0 or false.
     */
    public String country = getCountry();

    public String orderId = getOrderId();

    public int firestore_status_try_count = getFirestore_status_try_count();

    public boolean lightningPayEnable = getLightningPayEnable();

    public String orderRef = getOrderRef();

    public String orderStatus = getOrderStatus();

    public String noonpayRedirectionUrl = getNoonpayRedirectionUrl();

    public String getNoonpayRedirectionUrl() {
        return noonpayRedirectionUrl;
    }

    public String getCountry() {
        return country;
    }

    public int getFirestore_status_try_count() {
        return firestore_status_try_count;
    }

    public boolean getLightningPayEnable() {
        return lightningPayEnable;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getOrderStatus() {
        return orderStatus;
    }


}
