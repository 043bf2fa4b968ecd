/*
 * Top-level Gson model for order-mode guidelines. It holds an on/off flag and the Modes tree,
 * which in turn holds the carHop and pickUp entries.
 */
package com.sydevan.me.data.model.ordermodeguideline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderModeGuidelines {

    /**
     * This is a boxed Boolean, so an absent "enabled" key leaves it null rather than false, and
     * unboxing it then throws.
     */
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("modes")
    @Expose
    private Modes modes;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Modes getModes() {
        return modes;
    }

    public void setModes(Modes modes) {
        this.modes = modes;
    }

}
