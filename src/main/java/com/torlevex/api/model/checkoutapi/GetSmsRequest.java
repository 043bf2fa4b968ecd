package com.torlevex.api.model.checkoutapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the order-status-notify call: the order whose status updates go out by SMS.
 */
public class GetSmsRequest {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    public GetSmsRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
