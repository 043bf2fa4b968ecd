/*
 * Pair of "Ar" and "En" objects used for the dineIn and driveThru entries of Modes; either is null
 * when its key is missing.
 */
package com.torlevex.api.model.ordermodeguideline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderModeGuidelineData {

    @SerializedName("Ar")
    @Expose
    private Ar ar;
    @SerializedName("En")
    @Expose
    private En en;

    public Ar getAr() {
        return ar;
    }

    public En getEn() {
        return en;
    }

    public void setAr(Ar ar) {
        this.ar = ar;
    }

    public void setEn(En en) {
        this.en = en;
    }
}
