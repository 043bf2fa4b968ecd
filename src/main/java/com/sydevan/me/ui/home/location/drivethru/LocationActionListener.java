/*
 * Dialog callback about location use: the positive button records the user's location choice for
 * analytics, and the negative button asks for fine and coarse location permissions.
 */
package com.sydevan.me.ui.home.location.drivethru;

import com.sydevan.me.util.DialogHelper;

import androidx.core.app.ActivityCompat;

public final class LocationActionListener implements DialogHelper.DialogActionListener {
    public final DriveThruFragment fragment;

    public LocationActionListener(DriveThruFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        final DriveThruFragment fragment = this.fragment;
        // Tracking happens only when the fragment uses the current location, and the pickup type
        // comes from the carhop radio button.
        if (fragment.usingCurrentLocation) {
            fragment.viewModel.trackLocationChoice("UseMyLocation",
                    (fragment.rbPickupCarhop.isChecked()) ? "Pickup(CarHop)" : "Pickup(Store)",
                    "DriveThru");
        }
    }

    @Override
    public void onNegative() {
        // Android returns the grant result to the activity under request code 100.
        ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"}, 100);
    }
}
