/*
 * Handles a menu-config event that follows a store click and picks the flag passed to
 * HomeFragment.onStoreClicked. The flag is true only when the previous config and the new one both
 * have non-empty IDs, those IDs differ ignoring case, and the fragment's cart is non-empty; the
 * new config is then saved on the main view model first. Every other case calls onStoreClicked
 * with false and saves nothing.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;

import java.util.List;

public final class MenuConfigObserver implements LiveDataObserver {
    public final StoreClickHandler bundle;
    public final MenuConfigModel intent;
    public final Store params;

    public MenuConfigObserver(StoreClickHandler storeClickHandler, MenuConfigModel menuConfigModel, Store store) {
        this.bundle = storeClickHandler;
        this.intent = menuConfigModel;
        this.params = store;
    }

    @Override
    public final void onChanged(Object obj) {
        // The changed value is taken to be an Event whose payload is a MenuConfigModel.
        MenuConfigModel menuConfigModel = (MenuConfigModel) ((Event) obj).getData();
        if (this.intent != null && !CartTextFormatter.isEmpty(this.intent.getMenuConfigId()) && menuConfigModel != null && !CartTextFormatter.isEmpty(menuConfigModel.getMenuConfigId())) {
            // Case-insensitive, so "ABC" and "abc" count as the same menu.
            if (!this.intent.getMenuConfigId().equalsIgnoreCase(menuConfigModel.getMenuConfigId())) {
                List<CartTable> cartItems = this.bundle.fragment.cartItems;
                // A different menu only matters when the cart already holds items
                if (cartItems != null && cartItems.size() > 0) {
                    HomeFragment homeFragment = this.bundle.fragment;
                    homeFragment.mainViewModel.saveMenuConfig(menuConfigModel);
                    HomeFragment.onStoreClicked(homeFragment, this.params, this.bundle.origin, true);
                    return;
                }
            }
            // Reached when the IDs match or the cart is empty or null.
            HomeFragment.onStoreClicked(this.bundle.fragment, this.params, this.bundle.origin, false);
        } else {
            // Reached when the previous config is null or either ID is empty according to
            // CartTextFormatter.isEmpty.
            HomeFragment.onStoreClicked(this.bundle.fragment, this.params, this.bundle.origin, false);
        }
    }
}
