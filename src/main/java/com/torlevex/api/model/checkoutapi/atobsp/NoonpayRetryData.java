/*
 * Holds payment retry details that Gson parses from JSON, where each key matches its field name.
 * It adds these four values to whatever BaseResponse carries. The getters and setters read and
 * write the fields directly, with no checks.
 */
package com.torlevex.api.model.checkoutapi.atobsp;

import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.base.BaseResponse;

public class NoonpayRetryData extends BaseResponse {

    /**
     * This is a primitive boolean, so a response without this key leaves it false rather than
     * null.
     */
    @SerializedName("lightningPayEnable")
    private boolean lightningPayEnable;

    @SerializedName("noonpayRedirectionUrl")
    private String noonpayRedirectionUrl;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("orderRef")
    private String orderRef;

    public String getNoonpayRedirectionUrl() {
        return noonpayRedirectionUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public boolean isLightningPayEnable() {
        return lightningPayEnable;
    }

    public void setLightningPayEnable(boolean lightningPayEnable) {
        this.lightningPayEnable = lightningPayEnable;
    }

    public void setNoonpayRedirectionUrl(String noonpayRedirectionUrl) {
        this.noonpayRedirectionUrl = noonpayRedirectionUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

}
