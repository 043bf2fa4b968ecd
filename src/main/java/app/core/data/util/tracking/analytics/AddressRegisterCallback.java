package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;

/** A new delivery address's registration: the answer goes to the live data the location screen watches. */
public final class AddressRegisterCallback<T> implements ResponseListener<T> {
    public final MutableLiveData<Result<T>> result;

    public AddressRegisterCallback(MutableLiveData<Result<T>> result) {
        this.result = result;
    }

    @Override
    public void success(Result<T> response) {
        result.setValue(response);
    }
}
