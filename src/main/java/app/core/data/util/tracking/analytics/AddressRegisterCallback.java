package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.model.base.Result;

/** A new delivery address's registration: the answer goes to the live data the location screen watches. */
public final class AddressRegisterCallback<T> extends LiveDataCallback<T> {

    public AddressRegisterCallback(MutableLiveData<Result<T>> result) {
        super(result);
    }
}
