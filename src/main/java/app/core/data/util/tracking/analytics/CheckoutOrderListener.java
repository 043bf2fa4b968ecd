/*
 * Routes a checkout order response to one of two live data sinks, wrapped in an Event: the order
 * data on success, the failure response otherwise.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;

public final class CheckoutOrderListener implements ResponseListener<OrderInfo> {

    public final ResultLiveData successSink;
    public final ResultLiveData failureSink;

    public CheckoutOrderListener(
        ResultLiveData successLiveData,
        ResultLiveData failureLiveData
    ) {
        this.successSink = successLiveData;
        this.failureSink = failureLiveData;
    }

    @Override
    public final void success(Result<OrderInfo> response) {
        // A successful result whose data is null counts as a failure.
        if ((response != null) && (response.isSuccessful()) && (response.getData() != null)) {
            Event event = new Event(response.getData());
            successSink.postValue(event);
        } else {
            // A null response still reaches the failure sink, as an Event holding null.
            Event event = new Event(response != null ? response.getFailureResponse() : null);
            failureSink.postValue(event);
        }
    }
}
