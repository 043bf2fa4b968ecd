/*
 * Passes the raw GeoCoderAddress of a Retrofit geocode call to liveData unchanged. Observers must
 * handle null, which marks both a failed request and an HTTP error.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.geocoder.GeoCoderAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the geocoder's answer for a point to liveData; null when the request failed. */
public final class GeocodeResultCallback implements Callback<GeoCoderAddress> {
    public final AppConfigWrapper repository;
    public final ResultLiveData<GeoCoderAddress> liveData;

    public GeocodeResultCallback(AppConfigWrapper repository, ResultLiveData<GeoCoderAddress> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GeoCoderAddress> call, Response<GeoCoderAddress> response) {
        // body() is null for a non-2xx response, so an error status posts null, exactly as
        // onFailure does.
        liveData.postValue(response.body());
    }

    @Override
    public void onFailure(Call<GeoCoderAddress> call, Throwable t) {
        // The throwable is not passed on, so observers cannot tell a network failure from an empty
        // answer.
        liveData.postValue(null);
    }
}
