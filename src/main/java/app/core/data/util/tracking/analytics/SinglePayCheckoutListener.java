/*
 * Handles a checkout response. On success it saves the payment's single-click checkout flag under
 * SINGLE_PAY_ORDER and posts the order data, wrapped in an Event, to the success sink. A failed
 * response posts its failure response to the failure sink instead.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;

public final class SinglePayCheckoutListener implements ResponseListener<OrderInfo> {

    public final ResultLiveData successSink;
    public final ResultLiveData failureSink;

    public SinglePayCheckoutListener(
        ResultLiveData successLiveData,
        ResultLiveData failureLiveData
    ) {
        this.successSink = successLiveData;
        this.failureSink = failureLiveData;
    }

    @Override
    public final void success(Result<OrderInfo> response) {
        if ((response != null) && (response.isSuccessful())) {
            PrefManager manager = PrefManager.getInstance();
            boolean singleClickCheckout = response.getData().getPayment().isSingleClickCheckout();
            // SharedPreferences apply() updates the in-memory value at once and writes it to disk
            // in the background.
            manager.preferences.edit().putBoolean("SINGLE_PAY_ORDER", singleClickCheckout).apply();
            Event event = new Event(response.getData());
            successSink.postValue(event);
        } else if (response != null) {
            Event event = new Event(response.getFailureResponse());
            failureSink.postValue(event);
        }
    }
}
