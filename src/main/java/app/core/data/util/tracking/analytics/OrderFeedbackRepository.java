package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;

import java.util.ArrayList;

/**
 * Where the feedback screen's order list is loaded from; page is the next page to request, -1 once
 * the last one has arrived.
 */
public final class OrderFeedbackRepository extends CartSyncHelper {
    public int page = 1;

    public OrderFeedbackRepository(AppComponent appComponent) {
        super(appComponent);
    }

    /** The loading row shown while a later page loads: one null order, flagged as loading. */
    public static Event<Result<OrderHistoryResponse>> loading() {
        OrderHistoryResponse response = new OrderHistoryResponse();
        ArrayList<OrderHistoryList> list = new ArrayList<>();
        list.add(null);
        response.setOrderList(list);
        response.setLoading(true);
        return new Event<>(new Result<>(response, Result.Status.INPROGRESS));
    }
}
