package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.home.location.addlocation.MenuConfigChangeObserver;
import com.torlevex.api.db.entity.address.Address;

/** A saved delivery address on the location screen is confirmed once its store's delivery price config is stored and its delivery menu is known. */
public final class AddressSaveObserver implements LiveDataObserver {
    public final LocationFragment fragment;
    public final HomeViewModel homeViewModel;

    public AddressSaveObserver(LocationFragment fragment, HomeViewModel homeViewModel) {
        this.fragment = fragment;
        this.homeViewModel = homeViewModel;
    }

    @Override
    public void onChanged(Object value) {
        Address address = (Address) value;
        // PriceConfigListener stores the price config before its answer comes here, so home reads it once the address is confirmed
        if (address != null)
            fragment.viewModel.fetchPriceConfig(address.getStoreId(), "DELIVERY").observe(fragment.getViewLifecycleOwner(), priceConfig ->
                    fragment.viewModel.fetchMenuConfig(address.getStoreId(), "DELIVERY").observe(fragment.getViewLifecycleOwner(),
                            new MenuConfigChangeObserver(fragment, fragment.viewModel.getMenuConfig(), address)));
    }
}
