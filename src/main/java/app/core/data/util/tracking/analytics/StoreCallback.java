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
    public final void onPositive() {
        // Empty - no action on positive button
    }

    /**
     * Only the negative button acts. The menu config is applied and pickup state cleared before
     * the selected store is resubmitted. Then the awaiting-permission flag is set.
     */
    @Override
    public final void onNegative() {
        fragment.pickupViewModel.updateMenuConfig(model);
        fragment.clearPickupState();
        fragment.pickupViewModel.submitSelection(fragment.selectedStore, 4, fragment.storeSource);
        fragment.isAwaitingPermission = true;
    }
}
