/*
 * Holds whether an address flow is for checkout, plus an int screen type. Gson serializes them
 * under the keys locationScreenType and isForCheckout.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressCheckoutModel {
    @SerializedName("locationScreenType")
    @Expose
    public int locationScreenType;
    @SerializedName("isForCheckout")
    @Expose
    public boolean isForCheckout;

    /**
     * The flag comes first and the screen type second, the reverse of the field declaration order.
     */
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
     * Despite its name, this setter writes locationScreenType.
     */
    public void setDeliveryType(int locationScreenType) {
        this.locationScreenType = locationScreenType;
    }

    public void setForCheckout(boolean forCheckout) {
        isForCheckout = forCheckout;
    }
}
