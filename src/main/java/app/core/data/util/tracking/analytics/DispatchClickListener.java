/*
 * Forwards a click on a track-order list row to the listener as a request to track that row's
 * order.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.menu.track_order.TrackOrderListViewHolder;

/** Row click; kind picks the row. Kind 1: a track-order row: its order is tracked. */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final TrackOrderListViewHolder holder;
    public final TrackOrderListViewHolder.ActionListener listener;

    public DispatchClickListener(int kind, TrackOrderListViewHolder holder, TrackOrderListViewHolder.ActionListener listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Other kinds, and rows with no order, do nothing. The listener is typed as ActionListener
        // but cast to OrderTrackAdapter.OrderTrackListener, so it must implement that too.
        if (kind == 1 && holder.getOrder() != null) {
            ((OrderTrackAdapter.OrderTrackListener) listener).onTrackOrder(holder.getOrder());
        }
    }
}
