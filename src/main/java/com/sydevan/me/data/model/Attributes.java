/*
 * Carries one entry of a response's attributes list, holding English and Arabic texts, an action,
 * a type and a default flag, all filled by Gson.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.SerializedName;

public class Attributes {
    /**
     * The JSON key is "default", which is a Java keyword, so it maps onto defaultHighlight; when
     * the key is absent the flag stays false.
     */
    @SerializedName("default")
    public boolean defaultHighlight;

    public String getAr() {
        return Ar;
    }

    public String getEn() {
        return En;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public boolean getDefaultHighlight() {
        return defaultHighlight;
    }

    public void setAr(String ar) {
        Ar = ar;
    }

    public void setEn(String en) {
        En = en;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDefaultHighlight(boolean defaultHighlight) {
        this.defaultHighlight = defaultHighlight;
    }

    @SerializedName("Ar")
    public String Ar;

    @SerializedName("En")
    public String En;

    @SerializedName("action")
    public String action;

    @SerializedName("type")
    public String type;
}
