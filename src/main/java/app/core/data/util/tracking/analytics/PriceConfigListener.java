package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;

public final class PriceConfigListener implements ResponseListener {
    public PriceConfigListener(SearchTracker presenter, ResultLiveData resultLiveData, PriceConfigModel priceConfig, String currency) {
        this.presenter = presenter;
        this.resultLiveData = resultLiveData;
        this.priceConfig = priceConfig;
        this.currency = currency;
        // Prices are always fetched with a fixed limit of 20.
        this.limit = 20;
    }

    public final SearchTracker presenter;
    public final ResultLiveData resultLiveData;
    public final String currency;
    public final int limit;
    public final PriceConfigModel priceConfig;

    @Override
    public final void success(Result result) {
        if (result != null && result.isSuccessful() && result.getData() != null) {
            // Prices are requested before the new config is saved.
            this.presenter.fetchPrices(this.resultLiveData, this.priceConfig, this.currency, this.limit);
            PriceConfigModel data = (PriceConfigModel)result.getData();
            this.presenter.priceStore.savePriceConfig(data);
        } else if (result != null && result.getFailureResponse() != null) {
            this.presenter.errorEvents.publish(new Event<>(result.getFailureResponse()));
        }
    }
}
