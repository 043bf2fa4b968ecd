package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;

/** A map point's delivery check: the answer goes to the live data the location screen watches. */
public final class LocationValidationCallback<T> implements ResponseListener<T> {
    public final MutableLiveData<Result<T>> result;

    public LocationValidationCallback(MutableLiveData<Result<T>> result) {
        this.result = result;
    }

    @Override
    public void success(Result<T> response) {
        result.setValue(response);
    }
}
