package app.common.core.shared.support.helpers;

import android.view.View;

import com.sydevan.me.ui.home.menu.menu.MenuViewHolder;

import app.core.data.util.tracking.analytics.MenuAddonDialogListener;

/** Kind 1: a menu row's add-to-cart view opens the row's customization instead of adding. */
public final class AddonDialogListener extends MenuAddonDialogListener {
    public final int kind;

    public AddonDialogListener(MenuViewHolder holder, int kind, MenuViewHolder.MenuItemListener itemListener, View itemView) {
        super(holder, itemListener, itemView);
        this.kind = kind;
    }
}
