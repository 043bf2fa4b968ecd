/*
 * Copies the bound order's id to the system clipboard, under the label order_id, when the row is
 * long-pressed.
 */
package app.core.data.util.tracking.analytics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.sydevan.me.ui.home.menu.track_order.TrackOrderListViewHolder;

/** A long press on a track-order row's order id copies the id. */
public final class OrderIdLongClickListener implements View.OnLongClickListener {
    public final TrackOrderListViewHolder holder;
    public final TrackOrderListViewHolder.ActionListener listener;

    public OrderIdLongClickListener(TrackOrderListViewHolder holder, TrackOrderListViewHolder.ActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        // With no order bound, returning false leaves the long press unconsumed so that other
        // handling can still run.
        if (holder.getOrder() == null) return false;
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("order_id", holder.getOrder().getId()));
        // Returning true marks the long press as consumed once the id has been copied.
        return true;
    }
}
