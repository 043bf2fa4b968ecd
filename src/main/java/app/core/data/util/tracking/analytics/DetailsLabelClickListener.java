package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder;
import com.sydevan.me.ui.home.viewholders.TrackOrderViewHolder;

/**
 * Click on a row of a list; type picks the row: 1 the details label of a cart row (opens or closes
 * its details, as its details icon does), 6 the home track-order row (opens the tracking of its
 * order), 11 the cross of an inbox row (removes the message).
 */
public final class DetailsLabelClickListener implements View.OnClickListener {
    public final int type;
    public final Object holder;
    public final Object listener;

    public DetailsLabelClickListener(int type, Object holder, Object listener) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            int position = ((RecyclerView.ViewHolder) holder).getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((CartMenuItemViewHolder.CartItemListener) listener).onItemPositionChanged(position);
            }
        } else if (type == 6) {
            TrackOrderViewHolder row = (TrackOrderViewHolder) holder;
            if (row.orderHistory == null || !(listener instanceof HomeWidgetsAdapter)) return;
            HomeFragment fragment = (HomeFragment) ((HomeWidgetsAdapter) listener).listener;
            if (fragment.host != null) {
                fragment.host.trackOrder(row.orderHistory, row.orderHistory.getStatus());
            }
        } else if (type == 11) {
            InboxMessageViewHolder row = (InboxMessageViewHolder) holder;
            InboxClickListener inbox = row.getListener();
            if (inbox != null && row.getMessage() != null) {
                inbox.onMessageRemoved(row.getMessage().getMessageId(), false);
            }
        }
    }
}
