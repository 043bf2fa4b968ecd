/*
 * Every response that reaches success is passed to the holder given at construction as it arrives,
 * with no check of its status.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;

/** Hands the answer of GET deeplink-service/v20/deeplink-url to a live data. */
public final class DeeplinkCallback implements ResponseListener<String> {
    public final ResultLiveData<Result<String>> result;

    public DeeplinkCallback(ResultLiveData<Result<String>> result) {
        this.result = result;
    }

    @Override
    public void success(Result<String> value) {
        result.postValue(value);
    }
}
