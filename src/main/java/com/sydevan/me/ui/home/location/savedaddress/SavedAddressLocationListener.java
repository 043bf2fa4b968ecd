package com.sydevan.me.ui.home.location.savedaddress;

import android.location.Location;

import app.core.data.util.tracking.analytics.OnStoreSelectListener;

/**
 * Passes location updates on to the fragment's host together with the number of saved addresses.
 */
public final class SavedAddressLocationListener implements OnStoreSelectListener {
    public final SavedAddressFragment fragment;

    public SavedAddressLocationListener(SavedAddressFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A null address list is reported as zero saved addresses, so the host always receives a
        // count alongside the location.
        fragment.host.onLocationResult(fragment.addressList == null ? 0 : fragment.addressList.size(), location);
    }
}
