/*
 * Root of the order-mode guideline payload: an on/off flag plus the per-mode entries held in
 * Modes.
 */
package com.torlevex.api.model.ordermodeguideline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderModeGuidelines {

    /**
     * Boxed Boolean, so getEnabled returns null when "enabled" is absent, and unboxing that to
     * boolean would throw.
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

    public Modes getModes() {
        return modes;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setModes(Modes modes) {
        this.modes = modes;
    }

}
