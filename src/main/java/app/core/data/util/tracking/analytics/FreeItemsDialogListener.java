package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.menu.cart.EditCartFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.cartModel.FreeItems;

/**
 * The edit cart's free-item sheet: a confirmed choice becomes the cart's free items; however the
 * sheet closes, a new one may be opened next time.
 */
public final class FreeItemsDialogListener implements DialogHelper.FreeItemSelectionListener {
    public final EditCartFragment fragment;
    public final FreeItems freeItems;

    public FreeItemsDialogListener(EditCartFragment fragment, FreeItems freeItems) {
        this.fragment = fragment;
        this.freeItems = freeItems;
    }

    @Override
    public void onDismiss() {
        fragment.freeItemsDialog = null;
    }

    @Override
    public void onConfirm(FreeItems selected) {
        fragment.freeItemsDialog = null;
        AppComponent.getInstance().cartData.freeItems = selected;
        EditCartFragment.applyFreeItems(fragment, selected);
    }

    @Override
    public void onCancel() {
        fragment.freeItemsDialog = null;
    }
}
