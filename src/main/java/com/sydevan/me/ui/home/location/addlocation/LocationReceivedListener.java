/*
 * Relays a location update to the location fragment's host, together with the size of the list
 * captured at construction, or 0 when that list is null. Map idle events are ignored.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.location.Location;

import java.util.List;

import app.core.data.util.tracking.analytics.OnStoreSelectListener;

public final class LocationReceivedListener implements OnStoreSelectListener {
    public final LocationFragment fragment;
    public final List location;

    public LocationReceivedListener(LocationFragment fragment, List location) {
        this.fragment = fragment;
        this.location = location;
    }

    public final void onMapIdle() {
    }

    @Override
    public final void onLocationChanged(Location location) {
        // For example, a three-element list gives onLocationResult(3, location), and a null list
        // gives onLocationResult(0, location).
        this.fragment.host.onLocationResult(this.location != null ? this.location.size() : 0, location);
    }
}
