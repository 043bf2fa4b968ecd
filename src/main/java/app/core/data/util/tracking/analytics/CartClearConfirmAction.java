package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.dpod.MenuConfigModel;

/**
 * The pickup screen's menu-change sheet (empty cart): its confirm button (the sheet's negative
 * side) keeps a menu config that has an id and registers the store.
 */
public final class CartClearConfirmAction implements DialogHelper.DialogActionListener {
    public final DeliveryPickupFragment fragment;
    public final MenuConfigModel menuConfig;

    public CartClearConfirmAction(DeliveryPickupFragment fragment, MenuConfigModel menuConfig) {
        this.fragment = fragment;
        this.menuConfig = menuConfig;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        if (menuConfig != null && !CartTextFormatter.isEmpty(menuConfig.getMenuConfigId())) {
            fragment.pickupViewModel.setMenuConfig(menuConfig);
        }
        fragment.showProgress();
        fragment.pickupViewModel.clearMenuCache();
        fragment.pickupViewModel.registerStore2(fragment.selectedStore, 1, fragment.selectionSource);
    }
}
