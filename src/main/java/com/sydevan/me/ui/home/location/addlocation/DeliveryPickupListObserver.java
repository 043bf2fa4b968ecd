/*
 * Applies store data to DeliveryPickupFragment, taking its path from the mode fixed at
 * construction. Mode 0 takes a store-list event and skips it if it is null or already handled.
 * Otherwise it filters the stores and refreshes the fragment's cached list, its searchable list
 * and the city autocomplete. Any other mode takes a plain list and reports its size to the
 * fragment's host. When the network is available, the device location is reported along with the
 * size.
 */
package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.gms.location.LocationUtils;
import com.torlevex.api.model.base.Event;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.PermissionUtils;
import app.core.data.util.tracking.analytics.StoreFilter;

/**
 * Observes store-related LiveData changes for the pickup flow of {@link DeliveryPickupFragment}.
 * Mode 0 handles the store list event; any other mode handles a plain list and, when possible,
 * looks up the device location before notifying the fragment's host.
 */
public final class DeliveryPickupListObserver  implements LiveDataObserver {

    public final int mode;
    public final DeliveryPickupFragment fragment;

    public DeliveryPickupListObserver(DeliveryPickupFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {

            case 0:
                Event event = (Event) o;
                fragment.hideProgress();

                // hideProgress runs before this check, so the progress indicator is dismissed even
                // for a null or repeated event.
                if (event == null || event.isAlreadyHandled()) return;

                List stores = (List) event.getData();

                if (PermissionUtils.isNetworkAvailable(fragment.getActivity()) && PermissionUtils.isNetworkAvailable(fragment.getActivity()) && fragment.shouldUseLocation) {
                    PermissionUtils.checkLocationPermission(fragment.getActivity(),
                            fragment);

                }
                // Clearing before adding keeps the cache from collecting duplicates across
                // repeated events.
                fragment.cachedStores.clear();

                // Filtering changes the event's own list, so the searchable list, the cache and
                // the autocomplete all get the filtered stores.
                stores.removeIf(new StoreFilter());

                fragment.searchableStores = new ArrayList<>(stores);
                fragment.cachedStores.addAll(stores);

                fragment.etCityAuto.setAutoCompleteList(new ArrayList<>(fragment.cachedStores));


                break;

            default:
                List storeList = (List) o;


                fragment.hideProgress();

                 // Without a network the count is sent with a null location, and a null list
                 // counts as 0.
                 if (!PermissionUtils.isNetworkAvailable(fragment.getActivity())) {
                    int total = storeList != null ? storeList.size() : 0;
                    fragment.host.onLocationResult(total, null);
                } else {
                    LocationUtils.provider.getInstance(fragment.requireActivity())
                            .requestLocation(new LocationResultCallback(fragment,  storeList));
                }

                break;
        }
    }
}
