/*
 * Gson model for a bilingual note with the same shape as Heading: "Ar" and "En" strings, left null
 * when the payload omits a key.
 */
package com.torlevex.api.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Note {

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
