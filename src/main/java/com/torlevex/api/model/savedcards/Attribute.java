/*
 * Plain Gson model holding an action, a type, a default flag and two text values under the JSON
 * keys Ar and En.
 */
package com.torlevex.api.model.savedcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attribute {

    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("Ar")
    private String ar;
    /**
     * default is a Java keyword, so the field is named _default and SerializedName maps it. Being
     * a Boolean, it stays null when the key is missing.
     */
    @Expose
    @SerializedName("default")
    private Boolean _default;
    @Expose
    @SerializedName("En")
    private String en;
    @Expose
    @SerializedName("type")
    private String type;

    public String getAction() {
        return action;
    }

    public String getAr() {
        return ar;
    }

    /**
     * May return null, so callers that unbox the result to boolean must check for null first.
     */
    public Boolean getDefault() {
        return _default;
    }

    public String getEn() {
        return en;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setType(String type) {
        this.type = type;
    }

}
