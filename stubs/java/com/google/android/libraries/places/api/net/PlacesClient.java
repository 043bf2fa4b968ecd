// Stand-in for the Places SDK (Google's server is not reachable here): called members only.
// Each call is one GET on a background thread; the task completes with the answer, or fails with
// an ApiException when the server cannot be reached or answers with an error status.
package com.google.android.libraries.places.api.net;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the Places SDK, where PlacesClient is an interface obtained from Places.createClient,
 * this class is built from a base URL and key and calls the Places web service JSON endpoints
 * directly.
 */
public class PlacesClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final String baseUrl;
    private final String apiKey;

    public PlacesClient(String baseUrl, String apiKey) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        Uri.Builder uri = Uri.parse(baseUrl + "maps/api/place/autocomplete/json").buildUpon()
                .appendQueryParameter("input", request.getQuery() == null ? "" : request.getQuery());
        if (!request.getCountries().isEmpty()) {
            StringBuilder components = new StringBuilder();
            for (String country : request.getCountries()) {
                components.append(components.length() == 0 ? "" : "|").append("country:").append(country);
            }
            uri.appendQueryParameter("components", components.toString());
        }
        return get(uri, json -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            JSONArray array = json.optJSONArray("predictions");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                JSONObject formatting = p.optJSONObject("structured_formatting");
                predictions.add(new AutocompletePrediction(p.optString("place_id"),
                        formatting != null ? formatting.optString("main_text") : p.optString("description"),
                        formatting != null ? formatting.optString("secondary_text") : ""));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    /**
     * Only the place id is read from the request, so every result carries id, name, address and
     * location when the server sends them, where the SDK fills only the place fields the request
     * asks for.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Uri.Builder uri = Uri.parse(baseUrl + "maps/api/place/details/json").buildUpon()
                .appendQueryParameter("place_id", request.getPlaceId());
        return get(uri, json -> {
            JSONObject result = json.getJSONObject("result");
            JSONObject location = result.optJSONObject("geometry") == null ? null : result.getJSONObject("geometry").optJSONObject("location");
            LatLng latLng = location == null ? null : new LatLng(location.getDouble("lat"), location.getDouble("lng"));
            return new FetchPlaceResponse(new Place(result.optString("place_id", request.getPlaceId()),
                    result.optString("name", null), result.optString("formatted_address", null), latLng));
        });
    }

    private interface Reader<T> {
        T read(JSONObject json) throws Exception;
    }

    private <T> Task<T> get(Uri.Builder uri, Reader<T> reader) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        String url = uri.appendQueryParameter("key", apiKey).build().toString();
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                    JSONObject json = new JSONObject(body.toString("UTF-8"));
                    String status = json.optString("status");
                    if (!status.equals("OK") && !status.equals("ZERO_RESULTS")) {
                        // Every error status becomes CommonStatusCodes.ERROR with the status text
                        // in the message, where the SDK reports PlacesStatusCodes such as
                        // REQUEST_DENIED.
                        throw new ApiException(new Status(CommonStatusCodes.ERROR, status + ": " + json.optString("error_message")));
                    }
                    source.setResult(reader.read(json));
                } finally {
                    connection.disconnect();
                }
            } catch (ApiException e) {
                source.setException(e);
            } catch (Exception e) {
                source.setException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, String.valueOf(e.getMessage()))));
            }
        });
        return source.getTask();
    }
}
