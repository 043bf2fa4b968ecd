package com.sydevan.me.data.api;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.GsonBuilder;
import com.torlevex.api.model.geocoder.GeoCoderAddress;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.data.util.tracking.analytics.RequestHeadersInterceptor;

/**
 * Builds the older backend client (headers and token refresh included) and the CDN clients for
 * home data, menu images and home images. The CDN clients are rebuilt whenever the config brings
 * new storage URLs.
 */
public class ApiClientManager {

    public static final String GEOCODE_URL = "https://maps.googleapis.com/";

    private static ApiClientManager instance;

    public final ApiClient apiClient;
    public final ApiClient riderTrackingApi;
    private final ApiClient geocodeClient;
    public BlobApiClient blobApiClient;
    public ImageApiClient imageApiClient;
    public HomeImageApiClient homeImageApiClient;

    private final OkHttpClient backendHttpClient;
    private final OkHttpClient cdnHttpClient;

    public static synchronized ApiClientManager getInstance() {
        if (instance == null) {
            instance = new ApiClientManager();
        }
        return instance;
    }

    private ApiClientManager() {
        backendHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new RequestHeadersInterceptor(this))
                .authenticator(new AccessTokenAuthenticator(this))
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
        cdnHttpClient = new OkHttpClient.Builder()
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
        PrefManager prefManager = PrefManager.getInstance();
        apiClient = retrofit(prefManager.getBaseUrl(), backendHttpClient).create(ApiClient.class);
        // The rider tracking calls name their server in the path ("bs/{server}/..."), so they go
        // to the same backend, but they carry the rider login's own Authorization: not through
        // the interceptor that puts the app's token on every call.
        riderTrackingApi = retrofit(prefManager.getBaseUrl(), cdnHttpClient).create(ApiClient.class);
        // Google's geocoder, or where the settings point Google's calls (as the Places stand-in asks).
        geocodeClient = retrofit(System.getProperty("places.base.url", System.getProperty("app.base.url", GEOCODE_URL)),
                cdnHttpClient).create(ApiClient.class);
        initBlobClient(prefManager.preferences.getString("blob_storage_api", PrefManager.DEFAULT_CDN));
        refreshImageClient(prefManager.getImageBaseUrl());
        refreshHomeClient(prefManager.getHomeImageUrl());
    }

    private static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .client(client)
                .build();
    }

    public synchronized void initBlobClient(String url) {
        blobApiClient = retrofit(url, cdnHttpClient).create(BlobApiClient.class);
    }

    public synchronized void refreshBlobClient(String url) {
        initBlobClient(url);
    }

    public synchronized void refreshImageClient(String url) {
        imageApiClient = retrofit(url, cdnHttpClient).create(ImageApiClient.class);
    }

    public synchronized void refreshHomeClient(String url) {
        homeImageApiClient = retrofit(url, cdnHttpClient).create(HomeImageApiClient.class);
    }

    /** Reverse geocoding of a "lat,lng" string with the Places key from the config. */
    public Call<GeoCoderAddress> getGeocode(String latLng, String language) {
        PrefManager prefManager = PrefManager.getInstance();
        String key = prefManager.preferences.getString("GOOGLE_PLACE_API_KEY_ANDROID",
                prefManager.preferences.getString("GOOGLE_PLACE_API_KEY", ""));
        return geocodeClient.getAddressFromLatLng(latLng, key, language);
    }

    public Call<GeoCoderAddress> geocode(String latLng, String language) {
        return getGeocode(latLng, language);
    }
}
