/*
 * Holds order details (country, order id, reference and status, a redirection URL, a retry count
 * and a flag) as public fields with getters and no setters. Callers therefore change values by
 * writing the fields directly.
 */
package com.torlevex.api.model.base;

public class ResponseData {
    /**
     * common to all
     */
    public String country = getCountry();
    /**
     * Each initializer reads its own field through its getter while that field still holds its
     * default, so a new instance starts with null strings, 0 and false.
     */
    public String orderId = getOrderId();
    public int firestore_status_try_count = getFirestore_status_try_count();
    public boolean lightningPayEnable=getLightningPayEnable();
    public String orderRef = getOrderRef();
    public String orderStatus = getOrderStatus();
    public String noonpayRedirectionUrl = getNoonpayRedirectionUrl();


    public String getCountry() {
        return country;
    }

    public int getFirestore_status_try_count() {
        return firestore_status_try_count;
    }
    public boolean getLightningPayEnable(){
        return lightningPayEnable;
    }
    public String getNoonpayRedirectionUrl() {
        return noonpayRedirectionUrl;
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
