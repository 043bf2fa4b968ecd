/*
 * Response listener for a price config request. On success with data, it posts the data in an
 * Event to the given live data and stores it on the view model. On failure, it posts the failure
 * response to the view model's failureEvent.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;

public final class PriceConfigListener implements ResponseListener {
    /** The form LocationViewModel.fetchPriceConfig builds: no config or currency of its own. */
    public PriceConfigListener(LocationViewModel presenter, ResultLiveData resultLiveData) {
        this(presenter, resultLiveData, null, null);
    }

    public PriceConfigListener(LocationViewModel presenter, ResultLiveData resultLiveData, PriceConfigModel priceConfig, String currency) {
        this.presenter = presenter;
        this.resultLiveData = resultLiveData;
        this.priceConfig = priceConfig;
        this.currency = currency;
        // limit is 20 for every instance, whichever constructor is used.
        this.limit = 20;
    }

    public final LocationViewModel presenter;
    public final ResultLiveData resultLiveData;
    public final String currency;
    public final int limit;
    public final PriceConfigModel priceConfig;

    @Override
    public final void success(Result result) {
        if (result != null && result.isSuccessful() && result.getData() != null) {
            // The answer goes to the screen's live data and is saved as the store's price config.
            this.resultLiveData.postValue(new Event<>(result.getData()));
            PriceConfigModel data = (PriceConfigModel)result.getData();
            this.presenter.setPriceConfig(data);
        } else if (result != null && result.getFailureResponse() != null) {
            this.presenter.failureEvent.postValue(new Event<>(result.getFailureResponse()));
        }
    }
}
