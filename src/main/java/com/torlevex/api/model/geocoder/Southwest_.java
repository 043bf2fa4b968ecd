/*
 * Gson writes lat and lng straight into the doubles; nothing here checks their range, and a
 * missing key gives 0.0.
 */
package com.torlevex.api.model.geocoder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Latitude and longitude pair of the geocoder JSON.
 */
public class Southwest_ {

    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
