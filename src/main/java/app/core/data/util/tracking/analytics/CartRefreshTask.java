package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.menu.cart.EditCartAdapter;
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.torlevex.api.model.order.OrderHistoryResponse;

import java.util.List;

/** A list update posted to run after the current pass; kind picks the list (0: edit cart rows, 1: order history page). */
public final class CartRefreshTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public CartRefreshTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((EditCartAdapter) target).submitList((List) data);
                break;
            case 1:
                ((OrderHistoryFragment) target).adapter.addOrders(((OrderHistoryResponse) data).getOrderList());
                break;
        }
    }
}
