// Stand-in for the Places SDK (Google's server is not reachable here): called members only.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Holds four values directly; the library's Place is abstract and its Field lists far more.
 */
public final class Place {
    private final String id;
    private final String displayName;
    private final String formattedAddress;
    private final LatLng location;

    public Place(String id, String displayName, String formattedAddress, LatLng location) {
        this.id = id;
        this.displayName = displayName;
        this.formattedAddress = formattedAddress;
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return displayName;
    }

    public String getAddress() {
        return formattedAddress;
    }

    public LatLng getLatLng() {
        return location;
    }

    public enum Field {
        ID, DISPLAY_NAME, FORMATTED_ADDRESS, LOCATION
    }
}
