package com.sydevan.me.ui.home.menu.track_order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.torlevex.api.model.order.OrderHistoryList;

import app.core.data.util.tracking.analytics.OrderTrackAdapter;

/**
 * Taps on a track-order row: the row and its track button track the order; a long press on the
 * order id copies it.
 */
public final class TrackOrderRowListener implements View.OnClickListener, View.OnLongClickListener {
    public final TrackOrderListViewHolder holder;
    public final TrackOrderListViewHolder.ActionListener listener;

    public TrackOrderRowListener(TrackOrderListViewHolder holder, TrackOrderListViewHolder.ActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    private OrderHistoryList order() {
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || !(holder.getBindingAdapter() instanceof OrderTrackAdapter)) return null;
        return ((OrderTrackAdapter) holder.getBindingAdapter()).items.get(position);
    }

    @Override
    public void onClick(View view) {
        OrderHistoryList order = order();
        if (order != null) {
            ((OrderTrackAdapter.OrderTrackListener) listener).onTrackOrder(order);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        OrderHistoryList order = order();
        if (order == null) return false;
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("order_id", order.getId()));
        return true;
    }
}
