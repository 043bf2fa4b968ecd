/*
 * Dialog listener for the dine-in screen whose negative action restarts the use-my-location
 * lookup; its positive action does nothing.
 */
package com.sydevan.me.ui.home.location.dinein;

import com.sydevan.gms.location.LocationUtils;
import com.sydevan.me.util.DialogHelper.DialogActionListener;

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
            // Updates are stopped and the selected store is cleared before a fresh request, so the
            // lookup starts from no store; the fragment itself receives the location callbacks.
            LocationUtils.Companion.getInstance(fragment.requireActivity()).stopLocationUpdates();
            fragment.clearSelectedStore();
            LocationUtils.Companion.getInstance(fragment.requireActivity()).requestLocationUpdates(fragment);
        } catch (Exception e) {
            // failures while starting the location lookup are ignored
        }
    }

    @Override
    public final void onPositive() {
    }
}
