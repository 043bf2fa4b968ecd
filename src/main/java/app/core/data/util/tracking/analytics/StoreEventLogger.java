/*
 * Builds one analytics bundle per call with ScreenName Home, then fills in the store id and order
 * type from the saved address's pickup store when there is one, otherwise from its delivery
 * address.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;

import com.sydevan.me.App;
import com.torlevex.api.model.SavedAddress;

/** Logs the store location the home screen opens with (Firebase "StoreLocation"). */
public final class StoreEventLogger {

    /**
     * savedAddress must not be null; only its store and address may be absent.
     */
    public static void logStoreLocation(SavedAddress savedAddress) {
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", "Home");
        // A store takes precedence over an address; with neither, the event is still logged,
        // carrying only ScreenName.
        if (savedAddress.getStore() != null) {
            bundle.putString("StoreId", String.valueOf(savedAddress.getStore().getStoreId()));
            bundle.putString("OrderType", savedAddress.getStore().getAddressSubType());
        } else if (savedAddress.getAddress() != null) {
            bundle.putString("StoreId", String.valueOf(savedAddress.getAddress().getStoreId()));
            bundle.putString("OrderType", "DELIVERY");
        }
        App.analytics.logEvent(bundle, "StoreLocation");
    }
}
