package com.sydevan.gms.map;

/**
 * A map position in degrees, kept apart from the Google Maps type so callers do not depend on it.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public com.google.android.gms.maps.model.LatLng toGoogleLatLng() {
        return new com.google.android.gms.maps.model.LatLng(latitude, longitude);
    }
}
