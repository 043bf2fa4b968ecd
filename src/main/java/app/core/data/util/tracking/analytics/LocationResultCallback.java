/*
 * Forwards the outcome of a location request to HomeFragment.onLocationFetched, together with the
 * number of saved addresses captured at construction.
 */
package app.core.data.util.tracking.analytics;

import android.location.Location;

import com.sydevan.me.ui.home.HomeFragment;

import java.util.List;

/** Hands home the device location (or none) with the count of saved addresses (HomeCartAddressesObserver). */
public final class LocationResultCallback implements OnStoreSelectListener {
    public final HomeFragment fragment;
    public final List addresses;

    public LocationResultCallback(HomeFragment fragment, List addresses) {
        this.fragment = fragment;
        this.addresses = addresses;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null address list counts as zero; onLocationUnavailable passes the same count with a
        // null location.
        fragment.onLocationFetched(addresses != null ? addresses.size() : 0, location);
    }

    @Override
    public void onLocationUnavailable() {
        fragment.onLocationFetched(addresses != null ? addresses.size() : 0, null);
    }
}
