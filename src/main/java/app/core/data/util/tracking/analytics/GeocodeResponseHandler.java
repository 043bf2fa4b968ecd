/*
 * Handles a reverse-geocoding reply by picking one result, reading its country, first-level and
 * second-level administrative area names, and logging a Location analytics event that pairs them
 * with the previous location held by the owner. The event goes out twice, through
 * FirebaseEventTracker and AnalyticsEvents. Only after both does the handler overwrite the owner's
 * lastCountry, lastCity and lastStatus, so each event describes the move from the prior location
 * to this one. Failed calls and empty replies leave the owner untouched and log nothing.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.Observable;

import android.os.Bundle;

import com.sydevan.gms.map.LatLng;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.geocoder.AddressComponent;
import com.torlevex.api.model.geocoder.GeoCoderAddress;
import com.torlevex.api.model.geocoder.Result;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GeocodeResponseHandler implements Callback<GeoCoderAddress> {
    public final boolean allowed;
    public final AppConfigWrapper owner;
    public final String status;
    public final String label;
    public final int locationSource;
    public final LatLng latLng;

    public GeocodeResponseHandler(AppConfigWrapper owner, int locationSource, String status, boolean allowed, String label, LatLng latLng) {
        this.owner = owner;
        this.locationSource = locationSource;
        this.status = status;
        this.allowed = allowed;
        this.label = label;
        this.latLng = latLng;
    }

    /**
     * A failed request is dropped silently: no event is sent and the owner's last location stays
     * as it was.
     */
    @Override
    public final void onFailure(Call<GeoCoderAddress> call, Throwable th) {
    }

    @Override
    public final void onResponse(Call<GeoCoderAddress> call, Response<GeoCoderAddress> response) {
        GeoCoderAddress geoCoderAddress = (GeoCoderAddress) response.body();
        // A missing body or an empty result list ends here, before any event or state change.
        if (geoCoderAddress == null || geoCoderAddress.getResults() == null || geoCoderAddress.getResults().size() <= 0) {
            return;
        }
        ArrayList results = new ArrayList();
        // No scheduler is applied, so the chain runs synchronously during subscribe, and whatever
        // ListAppender stores is in place before the size check below reads the list.
        Observable.fromIterable(geoCoderAddress.getResults()).filter(new ResultFilter(5)).toList().subscribe(new ConsumerSingleObserver(new ListAppender(results, 2), new ErrorLogger(6)));
        // Fall back to the first result when none passed the filter
        if (results.size() == 0 && geoCoderAddress != null && geoCoderAddress.getResults() != null && geoCoderAddress.getResults().size() > 0) {
            results.add((Result) geoCoderAddress.getResults().get(0));
        }
        String country = "";
        String city = "";
        String area = "";
        // Only the chosen result is scanned, and each name not found stays an empty string. When
        // several components carry the same type, the last one wins. For example, a component
        // typed administrative_area_level_1 fills city, and one typed administrative_area_level_2
        // fills area.
        if (results.size() > 0 && results.get(0) != null && ((Result) results.get(0)).getAddressComponents() != null && ((Result) results.get(0)).getAddressComponents().size() > 0) {
            for (AddressComponent addressComponent : ((Result) results.get(0)).getAddressComponents()) {
                for (String type : addressComponent.getTypes()) {
                    if (type.equalsIgnoreCase("country")) {
                        country = addressComponent.getLongName();
                    } else if (type.equalsIgnoreCase("administrative_area_level_2")) {
                        area = addressComponent.getLongName();
                    } else if (type.equalsIgnoreCase("administrative_area_level_1")) {
                        city = addressComponent.getLongName();
                    }
                }
            }
        }
        String selectedStatus = this.status;
        AppConfigWrapper tracker = this.owner;
        String previousCity = tracker.lastCity;
        String previousCountry = tracker.lastCountry;
        String previousStatus = tracker.lastStatus;
        Bundle bundle = new Bundle();
        String eventCategory;
        // Any source value outside 1 to 5 sends an empty category rather than failing.
        switch (this.locationSource) {
            case 1:
                eventCategory = "AutoLocation";
                break;
            case 2:
                eventCategory = "LocateMe";
                break;
            case 3:
                eventCategory = "SearchLocation";
                break;
            case 4:
                eventCategory = "DragMap";
                break;
            case 5:
                eventCategory = "UseMyLocation";
                break;
            default:
                eventCategory = "";
                break;
        }
        bundle.putString("EventCategory", eventCategory);
        if (this.label != null) {
            bundle.putString("EventLabel", this.label);
        }
        bundle.putString("SelectedLocationStatus", selectedStatus);
        bundle.putString("SelectedLocationCountry", country);
        bundle.putString("SelectedLocationCity", city);
        bundle.putString("SelectedLocationArea", area);
        bundle.putString("LocationAccess", this.allowed ? "Allowed" : "NotAllowed");
        bundle.putString("PreviousLocation", String.format("%s, %s, %S", previousCity, previousCity, previousCountry));
        bundle.putString("PreviousLocationStatus", previousStatus);
        LatLng latLng = this.latLng;
        // Coordinates are attached only when the stored LOC_PASS_ENABLED flag is 1; an absent flag
        // reads as 0 and leaves them out.
        if (PrefManager.getInstance().preferences.getInt("LOC_PASS_ENABLED", 0) == 1 && latLng != null) {
            bundle.putDouble("lat", latLng.latitude);
            bundle.putDouble("long", latLng.longitude);
        }
        FirebaseEventTracker.logEvent("Location", "Location", bundle);
        // Here tracker.lastStatus still holds the previous status. The custom LatLng is converted
        // to the Google Maps type, and this call receives coordinates regardless of the
        // LOC_PASS_ENABLED flag.
        AnalyticsEvents.sendLocationEvent(eventCategory, this.label, null, country, "location", this.status, this.allowed, city, area, tracker.lastStatus, latLng != null ? new com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude) : null);
        // Updating only after both events keeps them reporting the earlier location; the next
        // response for this owner compares against these values.
        tracker.lastCountry = country;
        tracker.lastCity = city;
        tracker.lastStatus = selectedStatus;
    }
}
