package app.core.common.shared.support.util;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

import app.core.data.util.tracking.analytics.ResultLiveData;

/** The customer-care (KFCare) web url fetched for the home screen: posted to urlEvent, or null when the request failed. */
public final class CustomerCareUrlCallback implements ResponseListener<String> {
    public final ResultLiveData<Event<String>> urlEvent;

    public CustomerCareUrlCallback(ResultLiveData<Event<String>> urlEvent) {
        this.urlEvent = urlEvent;
    }

    @Override
    public void success(Result<String> result) {
        urlEvent.postValue(new Event<>(result.isSuccessful() ? result.getData() : null));
    }
}
