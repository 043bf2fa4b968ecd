package com.sydevan.me.ui.home.location.addlocation;

import android.location.Location;

import java.util.List;

import app.core.data.util.tracking.analytics.OnStoreSelectListener;

/**
 * Location callback used by {@link DeliveryPickupFragment}; passes the size of the observed list
 * and the received location to the fragment's host.
 */
public final class LocationResultCallback implements OnStoreSelectListener {


    public final List locations;

    public final DeliveryPickupFragment fragment;

    public LocationResultCallback(DeliveryPickupFragment fragment,  List locations) {
        this.fragment = fragment;

        this.locations = locations;
    }

    public void onLocationFound(){}

    @Override
    public void onLocationChanged(Location location) {
        // A null list is reported as zero; the location is passed as received.
        fragment.host.onLocationResult(locations != null ? locations.size() : 0, location);
    }


}
