package com.torlevex.api.model.checkoutapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the order cancel call made when the user leaves the card payment page.
 */
public class NoonPayCancelIdModel {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    public NoonPayCancelIdModel(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
