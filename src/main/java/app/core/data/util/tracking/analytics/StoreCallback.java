package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.dpod.MenuConfigModel;

/**
 * Dialog action listener that applies the given menu config to the dine-in fragment.
 */
public final class StoreCallback implements DialogHelper.DialogActionListener {
    public final DineInFragment fragment;
    public final MenuConfigModel model;

    public StoreCallback(DineInFragment fragment, MenuConfigModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onNegative() {
        // Empty - no action on the cancel button
    }

    /**
     * Only the proceed button acts. The menu config is applied and the menu cache cleared before
     * the selected store is registered. Then the pending flag is set.
     */
    @Override
    public final void onPositive() {
        fragment.pickupViewModel.setMenuConfig(model);
        fragment.pickupViewModel.clearMenuCache();
        fragment.showProgress();
        fragment.pickupViewModel.registerStore2(fragment.selectedStore, 4, fragment.storeSource);
        fragment.isPending = true;
    }
}
