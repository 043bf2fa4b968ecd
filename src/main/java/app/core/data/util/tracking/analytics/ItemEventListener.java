/*
 * Callbacks that report a StoreItem's integer status, with or without a changed flag.
 */
package app.core.data.util.tracking.analytics;

public interface ItemEventListener {
    void onStatusChanged(StoreItem storeItem, int status, boolean changed);

    void onStatusUpdated(StoreItem storeItem, int status);
}
