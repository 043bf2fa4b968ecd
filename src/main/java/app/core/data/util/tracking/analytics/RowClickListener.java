package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.menu.menu.MenuRowClickListener;
import com.sydevan.me.ui.home.menu.menu.MenuViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.location.viewholders.RecentAddressViewHolder;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderListViewHolder;
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsItemViewHolder;

/**
 * Row click shared by several lists; kind picks the row type that holder and listener are cast
 * to.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object listener;

    public RowClickListener(int kind, RecyclerView.ViewHolder holder, Object listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // A recent address row: the listener reads the clicked row's position at click time.
                ((RecentAddressViewHolder.ItemClickListener) listener).onRecentAddressClicked(holder.getAdapterPosition());
                break;
            case 3:
                // The customization edit container of a menu row opens the product's customization.
                new MenuRowClickListener(0, (MenuViewHolder) holder, (MenuViewHolder.MenuItemListener) listener).onClick(view);
                break;
            case 4:
                // The track button of a track-order row: the order is tracked.
                if (((TrackOrderListViewHolder) holder).getOrder() != null) {
                    ((OrderTrackAdapter.OrderTrackListener) listener).onTrackOrder(((TrackOrderListViewHolder) holder).getOrder());
                }
                break;
            case 5:
                // Delete on a saved card row: the adapter hands the card's token to its screen.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    ((SavedCardsAdapter) listener).callback.onDeleteCard(((SavedCardsItemViewHolder) holder).token);
                }
                break;
        }
    }
}
