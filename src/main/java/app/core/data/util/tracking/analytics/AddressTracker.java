/*
 * Builds one event bundle from either a pickup store or a delivery address. It passes the bundle
 * to FirebaseEventTracker under the name LocationSelected, with source as the label and passed
 * again beside the bundle.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.Store;

/** Logs the delivery address or pickup store the user settled on, and where it was picked. */
public final class AddressTracker {

    private AddressTracker() {
    }

    public static void track(Address address, Store store, String countryCode, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", "Location");
        bundle.putString("EventAction", store != null ? "StoreSelected" : "AddressSelected");
        bundle.putString("EventLabel", source);
        bundle.putString("country", countryCode);
        // A store wins over an address when both are given: track(address, store, "AE", "Home")
        // logs StoreSelected with the store's id, English name and city. With neither, only the
        // category, the action AddressSelected, the label and the country are sent.
        if (store != null) {
            bundle.putString("store_id", String.valueOf(store.getStoreId()));
            bundle.putString("store_name", store.getNameEn());
            bundle.putInt("city_id", store.getCityId());
        } else if (address != null) {
            bundle.putString("store_id", String.valueOf(address.getStoreId()));
            bundle.putInt("city_id", address.getCityId());
        }
        FirebaseEventTracker.logEvent("LocationSelected", source, bundle);
    }
}
