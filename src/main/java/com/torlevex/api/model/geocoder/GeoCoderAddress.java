/*
 * Gson target for the reverse-geocode reply: the list of Result entries and the status text,
 * exposed through read-only getters.
 */
package com.torlevex.api.model.geocoder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reverse-geocode answer of maps/api/geocode/json: the matching places, best first.
 */
public class GeoCoderAddress {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    /**
     * The status string exactly as the service sent it; nothing here checks it.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Result> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }
}
