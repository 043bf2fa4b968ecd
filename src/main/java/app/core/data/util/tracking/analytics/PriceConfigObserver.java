package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

import java.util.List;

/**
 * The price config of the store picked on the pickup screen: a changed price config with items in
 * the cart goes through the screen's menu-change step, otherwise the store's menu config is kept
 * and the store is registered.
 */
public final class PriceConfigObserver implements LiveDataObserver {

    public final DeliveryPickupFragment fragment;
    public final PriceConfigModel priceConfig;
    public final MenuConfigModel menuConfig;

    public PriceConfigObserver(DeliveryPickupFragment deliveryPickupFragment, PriceConfigModel priceConfigModel, MenuConfigModel menuConfigModel) {
        this.fragment = deliveryPickupFragment;
        this.priceConfig = priceConfigModel;
        this.menuConfig = menuConfigModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be an Event wrapping a PriceConfigModel, otherwise this cast
        // throws.
        PriceConfigModel priceConfigModel = (PriceConfigModel) ((Event) obj).getData();
        // Only when both the held and the new price config are non-empty can they differ.
        if (this.priceConfig != null && !CartTextFormatter.isEmpty(this.priceConfig.getPriceConfig()) && priceConfigModel != null && !CartTextFormatter.isEmpty(priceConfigModel.getPriceConfig())) {
            // A different price config with items in the cart needs separate handling
            if (!this.priceConfig.getPriceConfig().equalsIgnoreCase(priceConfigModel.getPriceConfig())) {
                List<CartTable> cartItems = this.fragment.cartItems;
                if (cartItems != null && cartItems.size() > 0) {
                    // Returns early, so the menu config is neither applied nor the menu requested
                    // here.
                    DeliveryPickupFragment.proceedWithMenuConfig(this.fragment, false, this.menuConfig);
                    return;
                }
            }
        }
        // For the same config (ignoring case), an empty cart or a missing price config: apply the
        // menu config, show the loader, then register the selected store.
        this.fragment.pickupViewModel.setMenuConfig(this.menuConfig);
        this.fragment.showProgress();
        DeliveryPickupFragment deliveryPickupFragment = this.fragment;
        deliveryPickupFragment.pickupViewModel.registerStore2(deliveryPickupFragment.selectedStore, 1, this.fragment.selectionSource);
    }
}
