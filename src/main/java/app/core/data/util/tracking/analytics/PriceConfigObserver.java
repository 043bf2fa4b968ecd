package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.LocationBaseFragment;
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

import java.util.List;

/**
 * The price config of the store picked on the pickup (DeliveryPickupFragment), carhop or
 * drive-thru screen: a changed price config with items in the cart goes through the screen's menu-change
 * step, otherwise the store's menu config is kept and the store is registered.
 */
public final class PriceConfigObserver implements LiveDataObserver {

    public final LocationBaseFragment fragment;
    public final PriceConfigModel priceConfig;
    public final MenuConfigModel menuConfig;

    public PriceConfigObserver(LocationBaseFragment fragment, PriceConfigModel priceConfigModel, MenuConfigModel menuConfigModel) {
        this.fragment = fragment;
        this.priceConfig = priceConfigModel;
        this.menuConfig = menuConfigModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be an Event wrapping a PriceConfigModel, otherwise this cast
        // throws.
        PriceConfigModel priceConfigModel = (PriceConfigModel) ((Event) obj).getData();
        // Nothing happens unless both the held and the new price config are non-empty.
        if (this.priceConfig != null && !CartTextFormatter.isEmpty(this.priceConfig.getPriceConfig()) && priceConfigModel != null && !CartTextFormatter.isEmpty(priceConfigModel.getPriceConfig())) {
            // A different price config with items in the cart needs separate handling
            if (!this.priceConfig.getPriceConfig().equalsIgnoreCase(priceConfigModel.getPriceConfig())) {
                List<? extends CartTable> cartItems = fragment instanceof DriveThruFragment ? ((DriveThruFragment) fragment).cartItems
                        : fragment instanceof CarhopFragment ? ((CarhopFragment) fragment).cartItems
                        : ((DeliveryPickupFragment) fragment).cartItems;
                if (cartItems != null && cartItems.size() > 0) {
                    // Returns early, so the menu config is neither applied nor the store
                    // registered here.
                    if (fragment instanceof DriveThruFragment)
                        DriveThruFragment.proceedWithMenu((DriveThruFragment) fragment, false, this.menuConfig);
                    else if (fragment instanceof CarhopFragment)
                        CarhopFragment.handleMenuConfigChange((CarhopFragment) fragment, false, this.menuConfig);
                    else
                        DeliveryPickupFragment.proceedWithMenuConfig((DeliveryPickupFragment) fragment, false, this.menuConfig);
                    return;
                }
            }
            // For the same config (ignoring case) or an empty cart: keep the menu config, then
            // register the selected store.
            fragment.showProgress();
            if (fragment instanceof DriveThruFragment) {
                DriveThruFragment driveThruFragment = (DriveThruFragment) fragment;
                driveThruFragment.viewModel.setMenuConfig(this.menuConfig);
                driveThruFragment.viewModel.registerStore2(driveThruFragment.selectedStore, 5, driveThruFragment.selectionSource);
            } else if (fragment instanceof CarhopFragment) {
                CarhopFragment carhopFragment = (CarhopFragment) fragment;
                carhopFragment.viewModel.setMenuConfig(this.menuConfig);
                carhopFragment.viewModel.registerStore2(carhopFragment.selectedStore, 1, carhopFragment.selectionSource);
            } else {
                DeliveryPickupFragment deliveryPickupFragment = (DeliveryPickupFragment) fragment;
                deliveryPickupFragment.pickupViewModel.setMenuConfig(this.menuConfig);
                deliveryPickupFragment.pickupViewModel.registerStore2(deliveryPickupFragment.selectedStore, 1, deliveryPickupFragment.selectionSource);
            }
        }
    }
}
