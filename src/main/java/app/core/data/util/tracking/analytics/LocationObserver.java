/*
 * Turns a geocoder answer for one device fix into the next step on a location screen. onChanged
 * reads the first result through LocationInfo.from and compares its country code with the saved
 * country. On a match it observes a nearest-store lookup for the fix's coordinates; otherwise it
 * opens the screen's country-change dialog. The screen, its kind and the fix are fixed at
 * construction, and the observer must sit on live data that emits a GeoCoderAddress.
 */
package app.core.data.util.tracking.analytics;

import android.location.Location;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.geocoder.GeoCoderAddress;

/**
 * Geocoder answer for a device fix on the dine-in (kind 0), drive-thru (kind 1) and carhop
 * (kind 3) screens (the pickup screen's is CountryLookupObserver): a fix
 * in the current country looks up the nearest store, a fix elsewhere offers the country change.
 */
public final class LocationObserver implements LiveDataObserver {
    public final Object fragment;
    public final CountrySpecificValidation currentCountry;
    public final Location location;
    /**
     * Selects the screen and the cast applied to fragment: 0 is dine-in, 3 is carhop, and any
     * other value is drive-thru. A kind that does not match fragment's class fails with
     * ClassCastException in onChanged.
     */
    public final int kind;

    public LocationObserver(Object fragment, CountrySpecificValidation currentCountry, Location location, int kind) {
        this.fragment = fragment;
        this.currentCountry = currentCountry;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object obj) {
        LocationInfo info = LocationInfo.from((GeoCoderAddress) obj);
        // The comparison ignores case, so a lowercase code from the geocoder matches the saved
        // uppercase short name.
        boolean inCountry = info.countryCode.equalsIgnoreCase(PrefManager.getShortCountryName());
        CountrySpecificValidation detected = CheckoutHelper.findValidationByShortName(info.countryCode);
        // A code with no known country validation falls back to the current country, so the dialog
        // receives currentCountry as the detected country rather than null.
        if (detected == null) {
            detected = currentCountry;
        }
        if (kind == 0) {
            DineInFragment dineInFragment = (DineInFragment) fragment;
            if (inCountry) {
                // The coordinates come from the stored fix, not from the geocoder result. The
                // lookup is observed with the view lifecycle owner, so delivery stops once the
                // fragment's view is destroyed.
                dineInFragment.pickupViewModel.fetchNearestStore(location.getLatitude(), location.getLongitude())
                        .observe(dineInFragment.getViewLifecycleOwner(),
                                new com.sydevan.me.ui.home.location.dinein.NearestStoreObserver(dineInFragment, location));
            } else {
                dineInFragment.showCountryChangeDialog(currentCountry, detected, info, null);
            }
        } else if (kind == 3) {
            CarhopFragment carhopFragment = (CarhopFragment) fragment;
            if (inCountry) {
                carhopFragment.viewModel.fetchNearestStore(location.getLatitude(), location.getLongitude())
                        .observe(carhopFragment.getViewLifecycleOwner(),
                                event -> CarhopFragment.onNearestStoreResult(carhopFragment, location, event));
            } else {
                carhopFragment.showCountryChangeDialog(currentCountry, detected, info, null);
            }
        } else {
            DriveThruFragment driveThruFragment = (DriveThruFragment) fragment;
            if (inCountry) {
                driveThruFragment.viewModel.fetchNearestStore(location.getLatitude(), location.getLongitude())
                        .observe(driveThruFragment.getViewLifecycleOwner(),
                                new com.sydevan.me.ui.home.location.drivethru.NearestStoreObserver(driveThruFragment, location));
            } else {
                driveThruFragment.showCountryChangeForLocation(currentCountry, detected, info, null);
            }
        }
    }
}
