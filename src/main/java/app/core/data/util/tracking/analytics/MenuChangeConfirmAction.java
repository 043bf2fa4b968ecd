package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.dpod.MenuConfigModel;

/** The pickup screen's cart-drop dialog for a store with another menu: confirming keeps the store's menu config and registers the store. */
public final class MenuChangeConfirmAction implements DialogHelper.DialogActionListener {
    public final DeliveryPickupFragment fragment;
    public final MenuConfigModel menuConfig;

    public MenuChangeConfirmAction(DeliveryPickupFragment fragment, MenuConfigModel menuConfig) {
        this.fragment = fragment;
        this.menuConfig = menuConfig;
    }

    @Override
    public void onPositive() {
        fragment.pickupViewModel.setMenuConfig(menuConfig);
        fragment.pickupViewModel.clearMenuCache();
        fragment.showProgress();
        fragment.pickupViewModel.registerStore2(fragment.selectedStore, 1, fragment.selectionSource);
    }

    @Override
    public void onNegative() {
    }
}
