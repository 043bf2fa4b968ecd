/*
 * Groups the per-mode entries of OrderModeGuidelines under the JSON keys carHop, dineIn, driveThru
 * and pickUp. Dine-in and drive-thru share OrderModeGuidelineData, while car-hop and pick-up use
 * their own classes of identical shape.
 */
package com.torlevex.api.model.ordermodeguideline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modes {

    @SerializedName("carHop")
    @Expose
    private CarHop carHop;
    /**
     * Field names differ in case from the keys "dineIn" and "driveThru", so the annotation values,
     * not the names, decide what Gson reads.
     */
    @SerializedName("dineIn")
    @Expose
    private OrderModeGuidelineData dinein;
    @SerializedName("driveThru")
    @Expose
    private OrderModeGuidelineData drivethru;
    @SerializedName("pickUp")
    @Expose
    private PickUp pickUp;

    public CarHop getCarHop() {
        return carHop;
    }

    public OrderModeGuidelineData getDinein() {
        return dinein;
    }

    public OrderModeGuidelineData getDrivethru() {
        return drivethru;
    }

    public PickUp getPickUp() {
        return pickUp;
    }

    public void setCarHop(CarHop carHop) {
        this.carHop = carHop;
    }

    public void setDinein(OrderModeGuidelineData dinein) {
        this.dinein = dinein;
    }

    public void setDrivethru(OrderModeGuidelineData drivethru) {
        this.drivethru = drivethru;
    }

    public void setPickUp(PickUp pickUp) {
        this.pickUp = pickUp;
    }
}
