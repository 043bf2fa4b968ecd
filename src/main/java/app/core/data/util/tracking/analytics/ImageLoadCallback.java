/*
 * Listener for the edit cart's remove confirmation. position and isFreeItem are captured when the
 * sheet is built and are read only when onPositive runs. A free-item row is removed from a copy of
 * the adapter's list, and the free items are cleared in cart data and in the host; other rows go
 * through the adapter's removeItem.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.menu.cart.EditCartFragment;
import com.sydevan.me.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The edit cart's remove-item sheet: confirming removes the row. A removed free-item row also
 * drops the cart's free items.
 */
public final class ImageLoadCallback implements DialogHelper.DialogActionListener {
    public final EditCartFragment fragment;
    public final boolean isFreeItem;
    public final int position;

    public ImageLoadCallback(EditCartFragment fragment, boolean isFreeItem, int position) {
        this.fragment = fragment;
        this.isFreeItem = isFreeItem;
        this.position = position;
    }

    @Override
    public void onPositive() {
        if (isFreeItem) {
            // A copy is edited and submitted as a new list, so the adapter's current list is never
            // changed in place.
            List rows = new ArrayList(fragment.adapter.getCurrentList());
            // A position past the end skips the row removal, but the free items below are still
            // cleared.
            if (position < rows.size()) {
                rows.remove(position);
                fragment.adapter.submitList(rows);
            }
            AppComponent.getInstance().cartData.freeItems = null;
            fragment.host.updateFreeItems(null);
        } else {
            fragment.adapter.removeItem(position);
        }
    }

    @Override
    public void onNegative() {
    }
}
