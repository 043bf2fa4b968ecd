package app.core.data.util.tracking.analytics;

import android.location.Location;

import com.torlevex.api.model.address.Store;

/** Where the location screens get the device location and the store picked from a list. */
public interface OnStoreSelectListener {
    default void onLocationChanged(Location location) {
    }

    default void onLocationUnavailable() {
    }

    default void onStoreSelected(int position, Store store) {
    }
}
