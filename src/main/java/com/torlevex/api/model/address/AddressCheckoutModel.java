/*
 * Carries a checkout flag and a location screen type code, both exposed to Gson under their own
 * field names and set together in the constructor.
 */
package com.torlevex.api.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressCheckoutModel {

    @Expose
    @SerializedName("isForCheckout")
    private boolean isForCheckout;

    @Expose
    @SerializedName("locationScreenType")
    private int locationScreenType;

    public AddressCheckoutModel(boolean isForCheckout, int locationScreenType) {
        this.locationScreenType = locationScreenType;
        this.isForCheckout = isForCheckout;
    }

    public int getLocationScreenType() {
        return locationScreenType;
    }

    public boolean isForCheckout() {
        return isForCheckout;
    }

    /**
     * Writes locationScreenType, the value that getLocationScreenType returns; the class has no
     * other field for this setter to change.
     */
    public void setDeliveryType(int locationScreenType) {
        this.locationScreenType = locationScreenType;
    }

    public void setForCheckout(boolean forCheckout) {
        isForCheckout = forCheckout;
    }
}
