/*
 * Reads the row's position when the request arrives, not when the holder was bound, so a recycled
 * holder resolves to the product it shows now. The quantity and that product's database entry go
 * to the adapter's listener together with the view's callback.
 */
package com.sydevan.me.ui.home.menu.menu;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.custonviews.AddToCartView;

/**
 * Checks a requested quantity of a menu row against the limited-offer limits through the adapter's
 * listener, which answers the callback.
 */
public final class LtoMinMaxListener implements MenuAdapter.QuantityListener {
    public final int kind;
    public final MenuViewHolder holder;
    public final MenuViewHolder.MenuItemListener itemListener;

    public LtoMinMaxListener(int kind, MenuViewHolder holder, MenuViewHolder.MenuItemListener itemListener) {
        this.kind = kind;
        this.holder = holder;
        this.itemListener = itemListener;
    }

    @Override
    public void requestQuantityChange(QuantityChange change, AddToCartView.QuantityCallback callback) {
        int position = holder.getAdapterPosition();
        // A position of -1 means the holder has left the adapter; the request is then dropped and
        // the callback is not called here.
        if (position > -1) {
            MenuAdapter adapter = (MenuAdapter) itemListener;
            adapter.listener.onAddToCartClicked(change.getQuantity(), adapter.getCurrentList().get(position).getProductDbDto(), callback);
        }
    }
}
