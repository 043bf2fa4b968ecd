package com.sydevan.me.ui.home.location.addlocation;

import android.Manifest;

import com.sydevan.me.util.DialogHelper;

import androidx.core.app.ActivityCompat;

/**
 * Responds to location dialog interactions.
 *
 * <p>The negative action requests the location permissions; the positive action logs the
 * location choice when the fragment is using the device location.</p>
 */
public final class LocationPermissionListener implements DialogHelper.DialogActionListener {

    public final DeliveryPickupFragment fragment;

    public LocationPermissionListener(DeliveryPickupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        DeliveryPickupFragment f = fragment;
        // Only logged when the device location is in use; the label follows the carhop radio
        // button.
        if (f.isUsingMyLocation) {
            f.pickupViewModel.trackLocationChoice(
                    "UseMyLocation",
                    f.rbPickupCarhop.isChecked() ? "Pickup(CarHop)" : "Pickup(Store)",
                    "Pickup"
            );
        }
    }

    @Override
    public void onNegative() {
        DeliveryPickupFragment f = fragment;

        // Request code 100 must match the code the result handler checks; both fine and coarse
        // location are asked for.
        ActivityCompat.requestPermissions(
                f.getActivity(),
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                100
        );
    }

}
