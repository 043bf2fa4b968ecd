package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;

/** The details of one order: the order goes to result, a failure to error, each as a one-time event. */
public final class OrderDetailsCallback implements ResponseListener<OrderInfo> {
    public final ResultLiveData result;
    public final ResultLiveData error;

    public OrderDetailsCallback(ResultLiveData result, ResultLiveData error) {
        this.result = result;
        this.error = error;
    }

    @Override
    public void success(Result<OrderInfo> response) {
        if (response.isSuccessful()) {
            result.postValue(new Event<>(response.getData()));
        } else {
            error.postValue(new Event<>(response.getFailureResponse()));
        }
    }
}
