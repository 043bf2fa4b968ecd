package app.core.data.util.tracking.analytics;

import com.sydevan.gms.map.LatLng;
import com.torlevex.api.model.geocoder.AddressComponent;
import com.torlevex.api.model.geocoder.GeoCoderAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs where the user's pin landed: the geocoded city and area of latLng, whether the place is
 * served (label), whether location is on, and the order type.
 */
public final class GeocodeCallback implements Callback<GeoCoderAddress> {
    public final AppConfigWrapper repository;
    public final int entry;
    public final String label;
    public final boolean isLocationEnabled;
    public final String orderType;
    public final LatLng latLng;

    public GeocodeCallback(AppConfigWrapper repository, int entry, String label, boolean isLocationEnabled,
                           String orderType, LatLng latLng) {
        this.repository = repository;
        this.entry = entry;
        this.label = label;
        this.isLocationEnabled = isLocationEnabled;
        this.orderType = orderType;
        this.latLng = latLng;
    }

    @Override
    public void onResponse(Call<GeoCoderAddress> call, Response<GeoCoderAddress> response) {
        String city = null;
        String area = null;
        GeoCoderAddress body = response.body();
        if (body != null && body.getResults() != null && !body.getResults().isEmpty()
                && body.getResults().get(0).getAddressComponents() != null) {
            for (AddressComponent component : body.getResults().get(0).getAddressComponents()) {
                if (component.getTypes() == null) continue;
                if (component.getTypes().contains("locality")) city = component.getLongName();
                if (component.getTypes().contains("sublocality")) area = component.getLongName();
            }
        }
        EventTracker.trackEvent("Location", "LocationPin", String.valueOf(entry), orderType, label, null,
                isLocationEnabled, repository.getCountryIsoCode(), city, area, latLng.latitude + "," + latLng.longitude);
    }

    @Override
    public void onFailure(Call<GeoCoderAddress> call, Throwable t) {
        EventTracker.trackEvent("Location", "LocationPin", String.valueOf(entry), orderType, label, null,
                isLocationEnabled, repository.getCountryIsoCode(), null, null, latLng.latitude + "," + latLng.longitude);
    }
}
