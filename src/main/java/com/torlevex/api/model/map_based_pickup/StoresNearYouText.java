/*
 * Holds two strings parsed from the JSON keys Ar and En; either one is null when its key is
 * missing.
 */
package com.torlevex.api.model.map_based_pickup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoresNearYouText {

    @SerializedName("Ar")
    @Expose
    private String ar;

    @SerializedName("En")
    @Expose
    private String en;

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
