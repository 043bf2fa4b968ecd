package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;

public final class PriceConfigListener implements ResponseListener {
    public PriceConfigListener(LocationViewModel presenter, ResultLiveData resultLiveData) {
        this.presenter = presenter;
        this.resultLiveData = resultLiveData;
    }

    public final LocationViewModel presenter;
    public final ResultLiveData resultLiveData;

    @Override
    public final void success(Result result) {
        if (result != null && result.isSuccessful() && result.getData() != null) {
            // The config goes to the screen before it is saved (the screen compares it with the one read before the fetch).
            this.resultLiveData.postValue(new Event<>(result.getData()));
            PriceConfigModel data = (PriceConfigModel)result.getData();
            this.presenter.setPriceConfig(data);
        } else if (result != null && result.getFailureResponse() != null) {
            this.presenter.failureEvent.postValue(new Event<>(result.getFailureResponse()));
        }
    }
}
