/*
 * Gson model for a bilingual heading: the JSON keys "Ar" and "En" fill the Arabic and English
 * strings, each left null when its key is absent.
 */
package com.torlevex.api.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Heading {

    @SerializedName("Ar")
    @Expose
    private String ar;

    @SerializedName("En")
    @Expose
    private String en;

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public void setAr(String _ar) {
        this.ar = _ar;
    }

    public void setEn(String _en) {
        this.en = _en;
    }

}
