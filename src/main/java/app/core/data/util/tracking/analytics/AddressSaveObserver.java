package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.home.location.addlocation.MenuConfigChangeObserver;
import com.torlevex.api.db.entity.address.Address;

/** A saved delivery address on the location screen is confirmed once its store's delivery menu is known. */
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
        if (address != null)
            fragment.viewModel.fetchMenuConfig(address.getStoreId(), "DELIVERY").observe(fragment.getViewLifecycleOwner(),
                    new MenuConfigChangeObserver(fragment, fragment.viewModel.getMenuConfig(), address));
    }
}
