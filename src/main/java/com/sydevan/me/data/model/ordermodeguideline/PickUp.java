/*
 * Same shape as CarHop: Gson fills the "Ar" and "En" JSON objects into two fields. They are
 * exposed through getters and setters that store values unchanged.
 */
package com.sydevan.me.data.model.ordermodeguideline;

import com.torlevex.api.model.ordermodeguideline.Ar;
import com.torlevex.api.model.ordermodeguideline.En;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickUp {

    @SerializedName("Ar")
    @Expose
    private Ar ar;
    @SerializedName("En")
    @Expose
    private En en;

    public Ar getAr() {
        return ar;
    }

    public void setAr(Ar ar) {
        this.ar = ar;
    }

    public En getEn() {
        return en;
    }

    public void setEn(En en) {
        this.en = en;
    }

}
