/*
 * Handles the geocoder answer for a device fix on the pickup screen and branches on whether the
 * fix lies in the country the app is set to. Inside that country, the nearest store to the fix is
 * fetched and observed. Outside it, the change-country dialog opens with both the current country
 * and the detected one.
 */
package app.core.data.util.tracking.analytics;

import android.location.Location;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupResultObserver;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.geocoder.GeoCoderAddress;

/**
 * Geocoder answer for a device fix on the pickup screen: a fix in the current country looks up
 * the nearest store, a fix elsewhere offers the country change.
 */
public final class CountryLookupObserver implements LiveDataObserver {
    public final DeliveryPickupFragment fragment;
    public final CountrySpecificValidation currentCountry;
    public final Location location;

    public CountryLookupObserver(DeliveryPickupFragment fragment, CountrySpecificValidation currentCountry, Location location) {
        this.fragment = fragment;
        this.currentCountry = currentCountry;
        this.location = location;
    }

    @Override
    public void onChanged(Object obj) {
        // The LiveData value must be a GeoCoderAddress. Any other type throws ClassCastException
        // here.
        LocationInfo info = LocationInfo.from((GeoCoderAddress) obj);
        CountrySpecificValidation detected = CheckoutHelper.findValidationByShortName(info.countryCode);
        // An unknown or unsupported country code falls back to the current country, so the dialog
        // never gets a null target.
        if (detected == null) {
            detected = currentCountry;
        }
        // The comparison ignores case.
        if (info.countryCode.equalsIgnoreCase(PrefManager.getShortCountryName())) {
            // The store lookup is observed with the view's lifecycle owner, so its result stops
            // arriving once the fragment's view is destroyed.
            fragment.pickupViewModel.fetchNearestStore(location.getLatitude(), location.getLongitude())
                    .observe(fragment.getViewLifecycleOwner(), new DeliveryPickupResultObserver(fragment, location, 0));
        } else {
            fragment.showCountryChangeDialog(currentCountry, detected, info, null);
        }
    }
}
