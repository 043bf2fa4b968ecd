package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.address.Store;

/** What the map's store carousel (StoreListAdapter) tells its screen: the store picked at a position, or its directions asked for. */
public interface OnLocationListener {
    void onStoreSelected(int position, Store store);

    /** The store card's directions button (shown when the map config enables directions). */
    void onDirectionsClicked(Store store);
}
