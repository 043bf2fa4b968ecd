package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.address.Store;

/** What the map's store carousel (StoreListAdapter) tells its screen: the store picked at a position. */
public interface OnLocationListener {
    void onStoreSelected(int position, Store store);
}
