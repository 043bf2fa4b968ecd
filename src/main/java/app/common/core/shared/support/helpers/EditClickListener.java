package app.common.core.shared.support.helpers;

import com.sydevan.me.ui.home.menu.menu.MenuRowClickListener;
import com.sydevan.me.ui.home.menu.menu.MenuViewHolder;

/** The edit container of a menu row; kind 0 opens the product's customization. */
public final class EditClickListener extends MenuRowClickListener {
    public EditClickListener(int kind, MenuViewHolder holder, MenuViewHolder.MenuItemListener itemListener) {
        super(kind, holder, itemListener);
    }
}
