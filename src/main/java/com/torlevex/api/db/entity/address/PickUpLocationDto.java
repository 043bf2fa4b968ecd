/*
 * Bundles a list of pickup locations and a country with etag and lastModified strings. Gson maps
 * only pickupLocations and country from JSON keys. The other fields are set through the
 * constructor or setters.
 */
package com.torlevex.api.db.entity.address;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.address.PickupLocation;

import java.util.List;

public class PickUpLocationDto {
    /**
     * Every instance starts at 1, and the constructor leaves it there; only setId changes it.
     */
    private int id = 1;

    private String etag;

    private String lastModified;

    @SerializedName("pickupLocations")
    @Expose
    private List<PickupLocation> pickupLocations;
    @SerializedName("country")
    private String country;

    public PickUpLocationDto(String eTag, String lastModified, List<PickupLocation> pickupLocations, String country) {
        this.etag = eTag;
        this.lastModified = lastModified;
        this.pickupLocations = pickupLocations;
        this.country = country;
    }


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEtag() {
        // A null or empty etag reads as "0", so callers always get a non-null string while the
        // stored field stays unchanged.
        return TextUtils.isEmpty(etag) ? "0" : etag;
    }

    public int getId() {
        return id;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public List<PickupLocation> getPickupLocations() {
        // Returns the stored list itself, so a caller's changes to it show up in this object.
        return pickupLocations;
    }

    public void setPickupLocations(List<PickupLocation> pickupLocations) {
        this.pickupLocations = pickupLocations;
    }
}
