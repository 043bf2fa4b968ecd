package com.sydevan.me.ui.home.menu.menu;

import android.view.View;

import com.torlevex.api.db.entity.menu.ProductUiDto;

/**
 * Taps on a menu row. Kind 0 (image, customize, "more" of a long description or customization)
 * opens the product's customization; kind 1 (add-on label) opens the add-ons of its customization.
 */
public class MenuRowClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuViewHolder holder;
    public final MenuViewHolder.MenuItemListener itemListener;

    public MenuRowClickListener(int kind, MenuViewHolder holder, MenuViewHolder.MenuItemListener itemListener) {
        this.kind = kind;
        this.holder = holder;
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View view) {
        MenuAdapter adapter = (MenuAdapter) itemListener;
        int position = holder.getAdapterPosition();
        if (kind == 0) {
            adapter.onItemDetailRequested(position);
        } else if (position > -1) {
            ProductUiDto item = adapter.getCurrentList().get(position);
            adapter.listener.onCustomizationSelected(item.getCustomizationTable(), item.getProductDbDto());
        }
    }
}
