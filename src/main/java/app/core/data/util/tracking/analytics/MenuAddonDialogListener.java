package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.home.menu.menu.MenuViewHolder;

/**
 * What a menu row's add-to-cart view needs to open the row's customization instead of adding
 * (make-it-a-meal confirmation): the row's holder, the adapter as item listener and the row view.
 */
public class MenuAddonDialogListener implements AddToCartView.AddonDialogListener, AddToCartView.CustomizeNavigationListener {
    public final RecyclerView.ViewHolder viewHolder;
    public final MenuViewHolder.MenuItemListener itemListener;
    public final View anchorView;

    public MenuAddonDialogListener(RecyclerView.ViewHolder viewHolder, MenuViewHolder.MenuItemListener itemListener, View anchorView) {
        this.viewHolder = viewHolder;
        this.itemListener = itemListener;
        this.anchorView = anchorView;
    }
}
