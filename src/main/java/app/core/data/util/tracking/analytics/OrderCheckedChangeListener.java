/*
 * Ties one order and its row holder to a radio button, so that checking it passes the row position
 * and order id to the holder's listener.
 */
package app.core.data.util.tracking.analytics;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.profile.orders.viewholders.OrderSelectionItemViewHolder;
import com.torlevex.api.model.order.OrderHistoryList;

/** Checking an order's radio button selects that order (its row and id) for the listener. */
public final class OrderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderSelectionItemViewHolder holder;
    public final OrderHistoryList order;

    public OrderCheckedChangeListener(OrderSelectionItemViewHolder holder, OrderHistoryList order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking does nothing, and a holder with no current position (NO_POSITION) is skipped
        // so that no stale index reaches the listener; the position is read afresh when the call
        // happens.
        if (isChecked && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            holder.listener.onOrderSelect(holder.getAdapterPosition(), order.getId());
        }
    }
}
