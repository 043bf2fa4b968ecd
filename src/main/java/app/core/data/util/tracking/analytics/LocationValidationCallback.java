package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.model.base.Result;

/** A map point's delivery check: the answer goes to the live data the location screen watches. */
public final class LocationValidationCallback<T> extends LiveDataCallback<T> {

    public LocationValidationCallback(MutableLiveData<Result<T>> result) {
        super(result);
    }
}
