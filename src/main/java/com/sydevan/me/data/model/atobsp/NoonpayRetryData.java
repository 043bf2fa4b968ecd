/*
 * Carries the reply to a payment retry, holding the noonpay redirection URL, a lightning pay flag
 * and the order's id and reference, in addition to whatever BaseResponse holds. Gson fills each
 * field from the JSON name given in its annotation.
 */
package com.sydevan.me.data.model.atobsp;

import com.sydevan.me.data.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class NoonpayRetryData extends BaseResponse {

    @SerializedName("noonpayRedirectionUrl")
    public String noonpayRedirectionUrl;

    /**
     * This is a primitive boolean, so a reply without this key leaves it false rather than null.
     */
    @SerializedName("lightningPayEnable")
    public boolean lightningPayEnable;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("orderRef")
    public String orderRef;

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
