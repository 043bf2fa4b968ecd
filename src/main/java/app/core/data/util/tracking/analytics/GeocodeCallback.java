/*
 * Turns a Retrofit reverse-geocode answer into a LocationInfo and posts it on result. Both
 * callbacks post exactly once, so an observer gets one value per request, whether or not it
 * succeeded.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.geocoder.GeoCoderAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Home's reverse geocode (HomeViewModel): the place found for a point, empty when the request failed. */
public final class GeocodeCallback implements Callback<GeoCoderAddress> {
    public final AddressHolder holder;
    public final ResultLiveData<LocationInfo> result;

    public GeocodeCallback(AddressHolder holder, ResultLiveData<LocationInfo> result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void onResponse(Call<GeoCoderAddress> call, Response<GeoCoderAddress> response) {
        // Retrofit gives a null body() for a non-2xx answer, so an HTTP error reaches
        // LocationInfo.from with null, just like a network failure.
        result.postValue(LocationInfo.from(response.body()));
    }

    @Override
    public void onFailure(Call<GeoCoderAddress> call, Throwable t) {
        // postValue works from any thread, so the value lands whichever executor Retrofit delivers
        // callbacks on.
        result.postValue(LocationInfo.from(null));
    }
}
