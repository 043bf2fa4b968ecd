package app.core.data.util.tracking.analytics;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;

import java.util.Arrays;
import java.util.List;

/**
 * The place search of the address screens: Google Places predictions for the typed text, and the
 * place of a picked prediction (answered through ListenerAdapter tag 6), both handed to the
 * screen. The key is the config's GOOGLE_PLACE_API_KEY_ANDROID.
 */
public final class PlaceSearchManager {
    public static final List<Place.Field> PLACE_FIELDS = Arrays.asList(Place.Field.ID, Place.Field.DISPLAY_NAME,
            Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION);

    public interface Listener {
        void onPlaceSelected(Place place);

        void showAutocompleteResults(List<AutocompletePrediction> predictions);
    }

    public final Listener listener;

    public PlaceSearchManager(Listener listener) {
        this.listener = listener;
    }

    private static PlacesClient client() {
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(App.appContext,
                    PrefManager.getInstance().preferences.getString("GOOGLE_PLACE_API_KEY_ANDROID", ""));
        }
        return Places.createClient(App.appContext);
    }

    /** Predictions in the current country; a failed search shows none. */
    public void searchPlaces(String query) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountries(PrefManager.getShortCountryName())
                .setQuery(query)
                .build();
        client().findAutocompletePredictions(request)
                .addOnSuccessListener(response -> listener.showAutocompleteResults(response.getAutocompletePredictions()))
                .addOnFailureListener(e -> listener.showAutocompleteResults(null));
    }

    public void fetchPlace(String placeId) {
        client().fetchPlace(FetchPlaceRequest.newInstance(placeId, PLACE_FIELDS))
                .addOnSuccessListener(new ListenerAdapter(this, 6));
    }
}
