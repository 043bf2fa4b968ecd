package com.sydevan.me.ui.home.menu.menu;

import android.view.View;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;

import io.reactivex.functions.Consumer;

/**
 * Quantity picked on a menu row's add-to-cart view, handed to the adapter's listener with the row.
 * The view's own quantity event, which setInitialQuantity re-emits on every bind, is no pick and is
 * skipped.
 */
public final class QuantityChangeListener implements Consumer<Event<QuantityChange>> {
    public final MenuViewHolder holder;
    public final int kind;
    public final MenuViewHolder.MenuItemListener itemListener;
    public final View itemView;

    public QuantityChangeListener(MenuViewHolder holder, int kind, MenuViewHolder.MenuItemListener itemListener, View itemView) {
        this.holder = holder;
        this.kind = kind;
        this.itemListener = itemListener;
        this.itemView = itemView;
    }

    @Override
    public void accept(Event<QuantityChange> event) {
        int position = holder.getAdapterPosition();
        if (event == holder.tvAddToCart.quantityEvent || position < 0) {
            return;
        }
        MenuAdapter adapter = (MenuAdapter) itemListener;
        ProductUiDto item = adapter.getCurrentList().get(position);
        adapter.listener.onQuantityChanged(itemView, event.peekContent(), item.getProductDbDto(),
                item.getCustomizationTable(), item.getCartTables());
    }
}
