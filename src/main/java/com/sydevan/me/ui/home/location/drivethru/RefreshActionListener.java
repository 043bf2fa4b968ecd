/*
 * Dialog callback whose negative button restarts location tracking. It shows progress, records the
 * use-my-location event, stops current updates, clears the selected store, then requests new
 * updates delivered to the fragment.
 */
package com.sydevan.me.ui.home.location.drivethru;

import com.sydevan.gms.location.LocationUtils;
import com.sydevan.me.util.DialogHelper;

public final class RefreshActionListener implements DialogHelper.DialogActionListener {
    public final DriveThruFragment fragment;

    public RefreshActionListener(DriveThruFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        // Empty
    }

    @Override
    public void onNegative() {
        final DriveThruFragment fragment = this.fragment;
        // Any exception here, such as requireActivity throwing on a detached fragment, is
        // swallowed by the catch below.
        try {
            fragment.showProgress();
            fragment.viewModel.trackUseMyLocation("DriveThru");
            LocationUtils.Companion.getInstance(fragment.requireActivity()).stopLocationUpdates();
            fragment.clearSelectedStore();
            LocationUtils.Companion.getInstance(fragment.requireActivity()).requestLocationUpdates(fragment);
        } catch (Exception ignored) {
        }
    }
}
