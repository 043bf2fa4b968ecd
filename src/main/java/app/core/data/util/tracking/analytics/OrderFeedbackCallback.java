package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryResponse;

/**
 * The orders of a feedback/reorder list request, handed to result as a one-time event; with the feedback screen's
 * repository, a loaded page also moves it on to the next page (-1 after the last).
 */
public final class OrderFeedbackCallback implements ResponseListener<OrderHistoryResponse> {
    public final OrderFeedbackRepository repository;
    public final ResultLiveData result;

    public OrderFeedbackCallback(ResultLiveData result) {
        this(null, result);
    }

    public OrderFeedbackCallback(OrderFeedbackRepository repository, ResultLiveData result) {
        this.repository = repository;
        this.result = result;
    }

    @Override
    public void success(Result<OrderHistoryResponse> response) {
        if (repository != null && response.isSuccessful() && response.getData() != null) {
            repository.page = response.getData().getNextPage() > 0 ? response.getData().getNextPage() : -1;
        }
        result.postValue(new Event<>(response));
    }
}
