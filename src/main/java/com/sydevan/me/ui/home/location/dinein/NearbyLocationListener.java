/*
 * Passes a location fix to the dine-in host together with the number of stores in the list given
 * at construction.
 */
package com.sydevan.me.ui.home.location.dinein;

import android.location.Location;

import java.util.List;

import app.core.data.util.tracking.analytics.OnStoreSelectListener;

public final class NearbyLocationListener implements OnStoreSelectListener {
    public final DineInFragment fragment;
    public final List stores;

    public NearbyLocationListener(DineInFragment fragment, List stores) {
        this.fragment = fragment;
        this.stores = stores;
    }

    @Override
    public final void onLocationChanged(Location location) {
        DineInFragment.Callback callback = fragment.host;
        List stores = this.stores;
        // A null list counts as zero; with three stores this calls onLocationResult(3, location).
        // An unavailable location is ignored.
        callback.onLocationResult(stores != null ? stores.size() : 0, location);
    }

    @Override
    public final void onLocationUnavailable() {
    }
}
