/*
 * Three Boolean flags that Gson reads from the object under the stores key of
 * MapBasedStoreSelection. Each stays null when its key is absent, so callers must guard before
 * unboxing.
 */
package com.torlevex.api.model.map_based_pickup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stores {

    /**
     * Boxed, so an omitted key reads as null, which is distinct from an explicit false.
     */
    @SerializedName("showOfflineStores")
    @Expose
    private Boolean showOfflineStores;

    @SerializedName("enableCalling")
    @Expose
    private Boolean enableCalling;

    @SerializedName("enableGetDirection")
    @Expose
    private Boolean enableGetDirection;

    public Boolean getShowOfflineStores() {
        return showOfflineStores;
    }

    public void setShowOfflineStores(Boolean showOfflineStores) {
        this.showOfflineStores = showOfflineStores;
    }

    public Boolean getEnableCalling() {
        return enableCalling;
    }

    public void setEnableCalling(Boolean enableCalling) {
        this.enableCalling = enableCalling;
    }

    public Boolean getEnableGetDirection() {
        return enableGetDirection;
    }

    public void setEnableGetDirection(Boolean enableGetDirection) {
        this.enableGetDirection = enableGetDirection;
    }
}
