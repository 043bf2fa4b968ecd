package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryResponse;

/** Hands a repository answer on to its view model; kind picks the view model and what it does. */
public final class ViewModelObserver implements LiveDataObserver {
    public final Object viewModel;
    public final int kind;

    public ViewModelObserver(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 8: {
                // A page of the feedback screen's orders: the next page is remembered, a failure
                // goes to status.
                OrderViewModel orderViewModel = (OrderViewModel) viewModel;
                Event<Result<OrderHistoryResponse>> event = (Event<Result<OrderHistoryResponse>>) value;
                Result<OrderHistoryResponse> result = event == null ? null : event.peekContent();
                if (result != null && result.isFailed()) {
                    orderViewModel.status.setValue(new Event<>(result.getFailureResponse()));
                    return;
                }
                if (result != null && result.isSuccessful() && result.getData() != null) {
                    orderViewModel.repository.page = result.getData().getNextPage();
                }
                orderViewModel.feedbackOrders.setValue(event);
                break;
            }
        }
    }
}
