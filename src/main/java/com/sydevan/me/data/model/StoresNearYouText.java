/*
 * Holds two strings that Gson maps from the JSON keys "Ar" and "En". Either one is null when its
 * key is absent.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoresNearYouText {

    @Expose
    @SerializedName("Ar")
    private String ar;

    @Expose
    @SerializedName("En")
    private String en;

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
