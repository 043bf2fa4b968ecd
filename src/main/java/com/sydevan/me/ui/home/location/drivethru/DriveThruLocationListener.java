/*
 * Location callback that passes each new device location to the fragment's host, along with the
 * size of the store list captured at construction; an unavailable location is ignored.
 */
package com.sydevan.me.ui.home.location.drivethru;

import android.location.Location;

import java.util.List;

import app.core.data.util.tracking.analytics.OnStoreSelectListener;

public final class DriveThruLocationListener implements OnStoreSelectListener {
    public final List<?> locations;
    public final DriveThruFragment fragment;

    public DriveThruLocationListener(DriveThruFragment fragment, List<?> locations) {
        this.fragment = fragment;
        this.locations = locations;
    }

    @Override
    public void onLocationUnavailable() {
        // Empty
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null list counts as zero, so a list of three stores reports 3 and no list reports 0.
        this.fragment.host.onLocationResult(this.locations != null ? this.locations.size() : 0, location);
    }
}
