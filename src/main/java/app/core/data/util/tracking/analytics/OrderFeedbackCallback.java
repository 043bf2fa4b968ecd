package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryResponse;

/** The orders of a feedback/reorder list request, handed to result as a one-time event. */
public final class OrderFeedbackCallback implements ResponseListener<OrderHistoryResponse> {
    public final ResultLiveData result;

    public OrderFeedbackCallback(ResultLiveData result) {
        this.result = result;
    }

    @Override
    public void success(Result<OrderHistoryResponse> response) {
        result.postValue(new Event<>(response));
    }
}
