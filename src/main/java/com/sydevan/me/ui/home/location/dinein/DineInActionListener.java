package com.sydevan.me.ui.home.location.dinein;

import com.sydevan.me.util.DialogHelper.DialogActionListener;

/**
 * Negative button of the dialog restarts device location lookup for dine-in.
 */
public final class DineInActionListener implements DialogActionListener {
    public final DineInFragment fragment;

    public DineInActionListener(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegative() {
        DineInFragment fragment = this.fragment;
        try {
            fragment.showProgress();
            fragment.pickupViewModel.trackUseMyLocation("Dinein");
            // Running updates are stopped and the store cleared before a new request, so an old
            // fix cannot select a store.
            fragment.callback.stopLocationUpdates();
            fragment.callback.clearSelectedStore();
            fragment.callback.requestLocation(fragment.locationRequest, fragment.locationCallback);
        } catch (Exception e) {
            // failures while starting the location lookup are ignored
        }
    }

    @Override
    public final void onPositive() {
    }
}
