package com.torlevex.api.model.reorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the reorder call: the past order to put back in the cart.
 */
public class ReOrderRequest {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    public ReOrderRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
