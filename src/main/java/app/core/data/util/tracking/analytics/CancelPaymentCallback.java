package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;

/** Hands the card payment cancel outcome to the LiveData the screen observes. */
public final class CancelPaymentCallback implements ResponseListener<Void> {
    public final ResultLiveData result;

    public CancelPaymentCallback(ResultLiveData result) {
        this.result = result;
    }

    @Override
    public void success(Result<Void> response) {
        result.postValue(response);
    }
}
