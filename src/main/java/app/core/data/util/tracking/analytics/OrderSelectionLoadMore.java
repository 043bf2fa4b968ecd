/*
 * Endless-scroll hook for an order selection list. When the base listener, tracking the given
 * layout manager, asks for more items, the fragment refreshes its order list with false.
 */
package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sydevan.me.ui.feedback.OrderSelectionFragment;

public final class OrderSelectionLoadMore extends EndlessScrollListener {
    public final OrderSelectionFragment fragment;

    public OrderSelectionLoadMore(OrderSelectionFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        this.fragment.refreshOrderList(false);
    }
}
