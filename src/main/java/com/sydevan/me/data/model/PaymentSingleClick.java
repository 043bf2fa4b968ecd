/*
 * A Gson model carrying one singleClickCheckout flag. The flag is false unless the JSON sets it to
 * true, because the implicit constructor runs the field initializer.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.SerializedName;

public class PaymentSingleClick {
    @SerializedName("singleClickCheckout")
    public boolean singleClickCheckout = false;

    public boolean getSingleClickCheckout() {
        return singleClickCheckout;
    }

    public void setSingleClickCheckout(boolean items) {
        this.singleClickCheckout = items;
    }
}
