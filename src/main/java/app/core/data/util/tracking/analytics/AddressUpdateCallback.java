package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.model.base.Result;

/** An edited delivery address's update: the answer goes to the live data the location screen watches. */
public final class AddressUpdateCallback<T> extends LiveDataCallback<T> {

    public AddressUpdateCallback(MutableLiveData<Result<T>> result) {
        super(result);
    }
}
