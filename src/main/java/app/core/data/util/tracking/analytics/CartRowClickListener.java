/*
 * Passes a tap on a cart row to the listener's onItemClicked with the row's adapter position read
 * at tap time, so a row that moved since binding reports where it is now.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder;

/**
 * A tap on a cart row. The listener is the cart's or the edit cart's adapter.
 */
public final class CartRowClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object listener;

    public CartRowClickListener(int kind, RecyclerView.ViewHolder holder, Object listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // The position is NO_POSITION while the row is being removed or awaiting layout, and such
        // a tap is ignored.
        if (position != RecyclerView.NO_POSITION) {
            ((CartMenuItemViewHolder.CartItemListener) listener).onItemClicked(position);
        }
    }
}
