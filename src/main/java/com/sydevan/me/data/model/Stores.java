/*
 * Gson target for three boolean switches read from the keys "enableCalling", "enableGetDirection"
 * and "showOfflineStores".
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stores {
    /**
     * The fields are boxed Boolean, so a key missing from the JSON leaves them null rather than
     * false. Callers that unbox the getters' results must handle null.
     */
    @Expose
    @SerializedName("enableCalling")
    private Boolean enableCalling;

    @Expose
    @SerializedName("enableGetDirection")
    private Boolean enableGetDirection;

    @Expose
    @SerializedName("showOfflineStores")
    private Boolean showOfflineStores;

    public Boolean getEnableCalling() {
        return enableCalling;
    }

    public Boolean getEnableGetDirection() {
        return enableGetDirection;
    }

    public void setShowOfflineStores(Boolean showOfflineStores) {
        this.showOfflineStores = showOfflineStores;
    }

    public void setEnableCalling(Boolean enableCalling) {
        this.enableCalling = enableCalling;
    }

    public void setEnableGetDirection(Boolean enableGetDirection) {
        this.enableGetDirection = enableGetDirection;
    }

    public Boolean getShowOfflineStores() {
        return showOfflineStores;
    }
}
