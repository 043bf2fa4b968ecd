/*
 * Adapts a Boolean response callback to LiveData by wrapping each result in an Event.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

public final class LiveDataResponseListener implements ResponseListener<Boolean> {
    public final MediatorLiveData liveData;

    public LiveDataResponseListener(MediatorLiveData addressLiveData) {
        this.liveData = addressLiveData;
    }

    @Override  // com.torlevex.api.listener.ResponseListener
    public final void success(Result<Boolean> result) {
        // Success and failure both go through the same Event; LiveData.setValue must be called on
        // the main thread.
        this.liveData.setValue(new Event<>((Result) result));
    }
}
