package app.core.data.util.tracking.analytics;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.sydevan.me.ui.home.profile.orders.viewholders.OrderListItemViewHolder;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * The order history rows; a null entry at the end is the loading row shown while the next page
 * loads.
 */
public final class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements OrderListItemViewHolder.OnOrderActionListener {

    /** The screen listing the orders; its host opens details, tracking and reorder. */
    public interface Listener {
    }

    public final ArrayList<OrderHistoryList> ops = new ArrayList<>();
    public final Listener screen;
    /** The page added last: handed on again (to the screen's view made anew on back), it adds nothing. */
    private List<OrderHistoryList> lastPage;

    public OrderHistoryAdapter(Listener screen) {
        this.screen = screen;
    }

    @Override
    public int getItemCount() {
        return ops.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ops.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
            };
        }
        return new OrderListItemViewHolder(ViewInflater.inflate(parent, R.layout.item_order_list_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderListItemViewHolder) {
            OrderHistoryList order = ops.get(position);
            // The group header shows only on the first row of each timeline group.
            boolean sameHeader = position > 0 && ops.get(position - 1) != null
                    && ops.get(position - 1).getTypeWrtTimeline() == order.getTypeWrtTimeline();
            ((OrderListItemViewHolder) holder).bind(order, sameHeader);
        }
    }

    /** Appends a page; a page still loading adds the loading row. */
    public void addOrders(List<OrderHistoryList> orders) {
        if (orders == lastPage) return;
        lastPage = orders;
        int start = ops.size();
        ops.addAll(orders);
        notifyItemRangeInserted(start, orders.size());
    }

    public void hideLoadingFooter() {
        int last = ops.size() - 1;
        if (last >= 0 && ops.get(last) == null) {
            ops.remove(last);
            notifyItemRemoved(last);
        }
    }

    private OrderHistoryFragment fragment() {
        return (OrderHistoryFragment) screen;
    }

    @Override
    public void showOrderDetailsPage(int position) {
        if (position == RecyclerView.NO_POSITION || ops.get(position) == null) return;
        fragment().host.showOrderDetailsById(ops.get(position).getId());
    }

    @Override
    public void reOrder(int position) {
        if (position == RecyclerView.NO_POSITION || ops.get(position) == null) return;
        AnalyticsEvents.sendReorder(ops.get(position), "OrderHistory");
        fragment().host.openReorder(ops.get(position).getId());
    }

    @Override
    public void trackOrder(int position) {
        if (position == RecyclerView.NO_POSITION || ops.get(position) == null) return;
        fragment().viewModel.trackOrderEvent("Track", ops.get(position));
        fragment().host.trackOrder(ops.get(position), ops.get(position).getStatus());
    }
}
