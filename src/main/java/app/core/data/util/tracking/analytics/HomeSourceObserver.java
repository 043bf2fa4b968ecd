/*
 * Observer added to HomeViewModel's sources; only type 3 acts. It unwraps an Event holding a
 * Result of OrderListModel and posts the first order of a non-empty list on orderInfoEvent.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderListModel;

/** Feeds HomeViewModel's mediators; 3: the first order of the reorder list goes to orderInfoEvent. */
public final class HomeSourceObserver implements Observer<Object> {
    public final HomeViewModel viewModel;
    public final int type;

    public HomeSourceObserver(HomeViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        if (type != 3 || !(value instanceof Event)) return;
        // A null or non-Result content leaves data null, so nothing is posted; the same happens
        // for an empty or null order list.
        Object result = ((Event<?>) value).getContentIfNotHandled();
        Object data = result instanceof Result ? ((Result<?>) result).getData() : null;
        if (data instanceof OrderListModel && ((OrderListModel) data).getOrderList() != null
                && !((OrderListModel) data).getOrderList().isEmpty()) {
            // setValue delivers at once and must run on the main thread, as LiveData requires. The
            // order is wrapped in a fresh Event.
            viewModel.orderInfoEvent.setValue(new Event<>(((OrderListModel) data).getOrderList().get(0)));
        }
    }
}
