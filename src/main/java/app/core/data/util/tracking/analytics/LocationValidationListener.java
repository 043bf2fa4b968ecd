/*
 * Response listener that posts each result it receives to the given ResultLiveData and keeps an
 * AddressHolder alongside it.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.location.LocationValidator;

public final class LocationValidationListener implements ResponseListener<LocationValidator> {
    public final AddressHolder holder;
    public final ResultLiveData resultData;

    public LocationValidationListener(AddressHolder holder, ResultLiveData resultData) {
        this.holder = holder;
        this.resultData = resultData;
    }

    @Override
    public final void success(Result<LocationValidator> result) {
        if (result != null && result.isSuccessful()) {
            LocationValidator data = result.getData();
        }
        // The result is posted whether it is null, failed or successful, so observers must handle
        // all three cases.
        this.resultData.postValue(result);
    }
}
