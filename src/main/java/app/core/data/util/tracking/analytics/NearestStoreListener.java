package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.address.NearestStore;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

/** The nearest store of a point: the answer goes to the live data as a fresh Event. */
public final class NearestStoreListener implements ResponseListener<NearestStore> {
    public final ResultLiveData<Event<Result<NearestStore>>> liveData;

    public NearestStoreListener(ResultLiveData<Event<Result<NearestStore>>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void success(Result<NearestStore> result) {
        liveData.postValue(new Event<>(result));
    }
}
