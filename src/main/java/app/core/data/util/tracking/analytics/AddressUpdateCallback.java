package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;

/** An edited delivery address's update: the answer goes to the live data the location screen watches. */
public final class AddressUpdateCallback<T> implements ResponseListener<T> {
    public final MutableLiveData<Result<T>> result;

    public AddressUpdateCallback(MutableLiveData<Result<T>> result) {
        this.result = result;
    }

    @Override
    public void success(Result<T> response) {
        result.setValue(response);
    }
}
