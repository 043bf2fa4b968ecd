/*
 * Groups the two order-mode entries, the "carHop" and "pickUp" JSON objects, into CarHop and
 * PickUp. Gson leaves either field null when its key is missing from the JSON.
 */
package com.sydevan.me.data.model.ordermodeguideline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modes {

    @SerializedName("carHop")
    @Expose
    private CarHop carHop;
    @SerializedName("pickUp")
    @Expose
    private PickUp pickUp;

    public CarHop getCarHop() {
        return carHop;
    }

    public void setCarHop(CarHop carHop) {
        this.carHop = carHop;
    }

    public PickUp getPickUp() {
        return pickUp;
    }

    public void setPickUp(PickUp pickUp) {
        this.pickUp = pickUp;
    }

}
