/*
 * Gson data holder for one attribute entry, with the English and Arabic text under the keys En and
 * Ar. Each public field is bound to its JSON key by @SerializedName, and @Expose keeps it when
 * Gson is set to honor that annotation. The getters and setters read and write those same public
 * fields.
 */
package com.sydevan.me.data.model.savedcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("Ar")
    @Expose
    public String ar;
    /**
     * The JSON key default is a Java reserved word, so the field takes a leading underscore while
     * keeping the key. Being a boxed Boolean, it stays null when the key is absent.
     */
    @SerializedName("default")
    @Expose
    public Boolean _default;
    @SerializedName("En")
    @Expose
    public String en;
    @SerializedName("type")
    @Expose
    public String type;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public Boolean getDefault() {
        return _default;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
