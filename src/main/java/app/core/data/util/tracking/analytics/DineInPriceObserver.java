/*
 * Reacts to a price-config event for the dine-in screen. It defers to
 * DineInFragment.handleMenuConfigWithCart only when three things hold: the event's price config
 * and the one held since construction are both non-empty, they differ ignoring case, and the
 * fragment's cart has items. Otherwise it applies the held menu config, clears the menu cache,
 * shows progress and registers the selected store.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

import java.util.List;

public final class DineInPriceObserver implements LiveDataObserver {
    public final DineInFragment fragment;
    public final MenuConfigModel menuConfig;
    public final PriceConfigModel priceConfig;

    public DineInPriceObserver(final DineInFragment fragment,
                               final PriceConfigModel priceConfig,
                               final MenuConfigModel menuConfig) {
        this.fragment = fragment;
        this.priceConfig = priceConfig;
        this.menuConfig = menuConfig;
    }

    @Override
    public final void onChanged(final Object event) {
        // The local named menuConfig holds the event's PriceConfigModel. this.menuConfig is the
        // field that is passed on below.
        final PriceConfigModel menuConfig = (PriceConfigModel) ((Event) event).getData();

        // Only when both price configs are non-empty can they differ.
        if (priceConfig != null && !CartTextFormatter.isEmpty(priceConfig.getPriceConfig())
                && menuConfig != null && !CartTextFormatter.isEmpty(menuConfig.getPriceConfig())) {

            final List<CartTable> cartItems = fragment.cartItems;
            if (!priceConfig.getPriceConfig().equalsIgnoreCase(menuConfig.getPriceConfig())
                    && cartItems != null
                    && cartItems.size() > 0) {
                DineInFragment.handleMenuConfigWithCart(fragment, false, this.menuConfig);
                return;
            }
        }

        fragment.pickupViewModel.setMenuConfig(this.menuConfig);
        fragment.pickupViewModel.clearMenuCache();
        fragment.showProgress();
        // The store is registered only after the config is applied and the menu cache cleared.
        fragment.pickupViewModel.registerStore2(fragment.selectedStore, 4, fragment.storeSource);
    }
}
