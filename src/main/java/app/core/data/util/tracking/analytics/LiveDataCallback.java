package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;

/** Hands a repository result to the live data its screen observes. */
public class LiveDataCallback<T> implements ResponseListener<T> {
    public final MutableLiveData<Result<T>> liveData;

    public LiveDataCallback(MutableLiveData<Result<T>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void success(Result<T> result) {
        liveData.setValue(result);
    }
}
