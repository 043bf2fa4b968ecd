package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryList;

/**
 * The store's menu config for a history row's Reorder (MenuConfigCallback kind 1): with it the order is re-ordered,
 * a failure is shown instead.
 */
public final class OrderDetailsObserver implements Observer<Object> {
    public final OrderHistoryFragment screen;
    public final OrderHistoryList order;

    public OrderDetailsObserver(OrderHistoryFragment screen, OrderHistoryList order) {
        this.screen = screen;
        this.order = order;
    }

    @Override
    public void onChanged(Object value) {
        Result<?> result = (Result<?>) value;
        if (result != null && result.isSuccessful()) {
            screen.host.openReorder(order.getId());
        } else if (result != null && result.getFailureResponse() != null) {
            screen.host.showMessage(result.getFailureResponse().getMessage());
        }
    }
}
