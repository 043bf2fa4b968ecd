/*
 * Holds one payment flag for an order status; because Gson runs the no-argument constructor, the
 * flag stays false when "singleClickCheckout" is missing.
 */
package com.torlevex.api.model.order;

import com.google.gson.annotations.SerializedName;

public class PaymentSingleClick {
    @SerializedName("singleClickCheckout")
    private boolean singleClickCheckout = false;

    public boolean getSingleClickCheckout() {
        return singleClickCheckout;
    }

    public void setSingleClickCheckout(boolean singleClickCheckout) {
        this.singleClickCheckout = singleClickCheckout;
    }
}
