package app.common.core.shared.support.helpers;

import com.sydevan.me.ui.home.menu.menu.MenuViewHolder;

import app.core.data.util.tracking.analytics.MenuAddonDialogListener;

/** Kind 4: a menu row's add-to-cart view goes to the row's customization, anchored on the row. */
public final class CustomizeNavigationListener extends MenuAddonDialogListener {
    public final int kind;

    public CustomizeNavigationListener(int kind, MenuViewHolder holder, MenuViewHolder.MenuItemListener itemListener) {
        super(holder, itemListener, holder.itemView);
        this.kind = kind;
    }
}
