// Stand-in for the Places SDK (Google's server is not reachable here): called members only.
// The client asks the replacement backend's place paths (maps/api/place/...) at the base URL of the
// system property places.base.url, else app.base.url.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void initializeWithNewPlacesApiEnabled(Context context, String key) {
        apiKey = key;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        String base = System.getProperty("places.base.url", System.getProperty("app.base.url", "https://maps.googleapis.com/"));
        return new PlacesClient(base.endsWith("/") ? base : base + "/", apiKey);
    }
}
