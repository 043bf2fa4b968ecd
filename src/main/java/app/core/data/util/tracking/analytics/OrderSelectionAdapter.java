package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.ui.home.profile.orders.viewholders.OrderSelectionItemViewHolder;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;

/**
 * The orders of the order selection screen, one radio row each; a null entry is the loading row
 * shown while the next page loads. Picking a row hands the order back through the listener.
 */
public final class OrderSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements OrderSelectionItemViewHolder.OnOrderSelectListener {

    public static final int VIEW_TYPE_LOADING = 1;

    /** The screen an order is handed back to. */
    public interface Listener {
        void returnSelectedOrder(OrderHistoryList orderItem, String orderID);
    }

    public final Listener listener;
    public final ArrayList<OrderHistoryList> items = new ArrayList<>();
    public String selectedOrderId;

    public OrderSelectionAdapter(Listener listener, String selectedOrderId) {
        this.listener = listener;
        this.selectedOrderId = selectedOrderId;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? VIEW_TYPE_LOADING : OrderSelectionItemViewHolder.DEFAULT_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
            };
        }
        return new OrderSelectionItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_selection_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderSelectionItemViewHolder) {
            ((OrderSelectionItemViewHolder) holder).bind(items.get(position), selectedOrderId);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The row checked: it becomes the selection and its order goes back to the screen. */
    @Override
    public void onOrderSelect(int position, String orderId) {
        if (position < 0 || position >= items.size() || items.get(position) == null) return;
        selectedOrderId = orderId;
        notifyDataSetChanged();
        listener.returnSelectedOrder(items.get(position), orderId);
    }

    /** Drops the loading row at the end of the list, if there is one. */
    public void removeLoadingItem() {
        int last = items.size() - 1;
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }
}
