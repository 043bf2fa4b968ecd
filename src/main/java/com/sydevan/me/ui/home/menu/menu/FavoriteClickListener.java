package com.sydevan.me.ui.home.menu.menu;

import android.view.View;
import android.widget.CheckBox;

/**
 * Favourite heart of a menu row: hands the row's product and the heart's new checked state to the
 * adapter's listener.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final MenuViewHolder holder;
    public final MenuViewHolder.MenuItemListener itemListener;
    public final int kind;

    public FavoriteClickListener(MenuViewHolder holder, MenuViewHolder.MenuItemListener itemListener, int kind) {
        this.holder = holder;
        this.itemListener = itemListener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position > -1) {
            MenuAdapter adapter = (MenuAdapter) itemListener;
            adapter.listener.onFavouriteToggled(adapter.getCurrentList().get(position), ((CheckBox) view).isChecked());
        }
    }
}
