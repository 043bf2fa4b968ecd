package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;

/** Asks for the next order history page once the last row scrolls into view, one page at a time. */
public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final OrderHistoryFragment fragment;
    public final LinearLayoutManager layoutManager;
    /** The page to ask for next; -1 once the last page has arrived. */
    public int nextPage = -1;
    public boolean isLoadingMore;

    public InfiniteScrollListener(OrderHistoryFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || isLoadingMore || nextPage == -1) return;
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            isLoadingMore = true;
            fragment.refreshOrderState(false);
        }
    }
}
