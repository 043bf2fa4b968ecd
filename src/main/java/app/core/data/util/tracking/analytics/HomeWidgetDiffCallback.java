package app.core.data.util.tracking.analytics;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.db.entity.home.HomeWidgets;

import java.util.Objects;

/**
 * Home widgets are the same widget when their id matches, and unchanged when they are equal. A widget
 * whose old or new item carries the loyalty sign-in answer or an order is never unchanged: that answer
 * is updated in place, equals compares neither, and a row that showed one must be bound again when it
 * is gone.
 */
public final class HomeWidgetDiffCallback extends DiffUtil.ItemCallback<HomeWidgets> {
    @Override
    public boolean areItemsTheSame(@NonNull HomeWidgets oldItem, @NonNull HomeWidgets newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId()) && oldItem.getSequence() == newItem.getSequence();
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomeWidgets oldItem, @NonNull HomeWidgets newItem) {
        return oldItem.equals(newItem) && oldItem.getAuthResponseModel() == null && newItem.getAuthResponseModel() == null
                && oldItem.getOrderHistoryList() == null && newItem.getOrderHistoryList() == null;
    }
}
