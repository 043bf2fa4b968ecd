/*
 * Gson target for one entry of the geocode results, holding the address components, the formatted
 * address line and the place types.
 */
package com.torlevex.api.model.geocoder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One geocoded place with its address parts and place types.
 */
public class Result {

    /**
     * Each of the three fields stays null when its key is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("address_components")
    @Expose
    private List<AddressComponent> addressComponents;

    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;

    @SerializedName("types")
    @Expose
    private List<String> types;

    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public List<String> getTypes() {
        return types;
    }
}
