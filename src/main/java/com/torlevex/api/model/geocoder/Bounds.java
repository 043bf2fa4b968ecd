/*
 * Gson model for a geocoder bounding box, holding the "northeast" and "southwest" corner objects;
 * either is null when the JSON omits it, and the setters replace them with no check.
 */
package com.torlevex.api.model.geocoder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bounds {

    @SerializedName("northeast")
    @Expose
    private Northeast_ northeast;
    @SerializedName("southwest")
    @Expose
    private Southwest_ southwest;

    public Northeast_ getNortheast() {
        return northeast;
    }

    public Southwest_ getSouthwest() {
        return southwest;
    }

    public void setNortheast(Northeast_ northeast) {
        this.northeast = northeast;
    }

    public void setSouthwest(Southwest_ southwest) {
        this.southwest = southwest;
    }
}
