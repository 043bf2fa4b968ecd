/*
 * Runs once per process before any activity. It stores the application context in static fields,
 * fills the network header map, opens the database, and starts Firebase, the Facebook SDK,
 * CleverTap, the shared analytics object and the loyalty SDK. The country preferences get their
 * storage before PrefManager is read, and the headers reach NetworkManager after its context is
 * set. The app registers itself for process foreground and background events last.
 */
package com.sydevan.me;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.pelrolia.sdk.domain.LoyaltySdkManager;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.config.ConfigDbDto;
import com.torlevex.api.network.NetworkManager;
import com.torlevex.preference.CountryPrefManager;

import java.util.HashMap;

/**
 * The application: sets up the preference managers, the network headers, the database, Firebase, the Facebook and
 * CleverTap SDKs and the loyalty SDK before any screen runs. The backend base URLs are settings: the system properties {@code app.base.url} and
 * {@code loyalty.base.url} (a stored {@code base_url} preference still wins, as NetworkManager reads it first).
 */
public class App extends Application implements LifecycleObserver {

    /**
     * Used when the app.base.url system property is not set.
     */
    public static final String DEFAULT_BASE_URL = "https://api.store.example/";

    @SuppressLint("StaticFieldLeak")
    public static App instance;
    /**
     * All of these context fields hold the same application context; they are assigned in onCreate
     * and are null before it runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    @SuppressLint("StaticFieldLeak")
    public static Context c;

    public static CleverTapAPI cleverTapApi;
    public static AppAnalytics analytics;
    /**
     * Each analytics field below points to the one object built in onCreate.
     */
    public static AppAnalytics firebaseAnalytics;
    public static AppAnalytics analyticsClient;
    public static AppAnalytics eventsClient;
    public static AppAnalytics itemAnalytics;
    public static AppAnalytics eventAnalytics;
    public static AppAnalytics eventTracker;
    public static AppAnalytics eventLogger;

    public static Context getAppContext() {
        return appContext;
    }

    public static String baseUrl() {
        // Read on every call, so a property set later changes the URL that callers get from then
        // on.
        return System.getProperty("app.base.url", DEFAULT_BASE_URL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        c = appContext;

        CountryPrefManager.Companion.getInstance()
                .setSharedPreferences(getSharedPreferences("country_pref", Context.MODE_PRIVATE));
        PrefManager prefManager = PrefManager.getInstance();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("BASE_URL", baseUrl());
        headers.put("brandName", "KFC");
        headers.put("brandChannel", "kfcapp");
        headers.put("appVerison", "10.6.6");
        headers.put("appBundleId", getPackageName());
        // The device's ANDROID_ID, or an empty string when the system returns none.
        headers.put("deviceId", deviceId());
        headers.put("trueCountry", "OMN");
        headers.put("DEFAULT_COUNTRY", "OM");
        headers.put("DEFAULT_LANGUAGE", "en");
        NetworkManager.AppContext.INSTANCE.setContext(appContext);
        NetworkManager.HeaderData.INSTANCE.setHeaderMap(headers);

        // The callback ignores the config rows that the database reports as inserted.
        DBManager.DBInstance.INSTANCE.init(appContext, new DBManager.DBCallBacks() {
            @Override
            public void onConfigInserted(ConfigDbDto configDto) {
            }
        });

        FirebaseApp.initializeApp(appContext);
        FacebookSdk.sdkInitialize(appContext);
        // The analytics object and the loyalty SDK share CleverTap's default instance.
        cleverTapApi = CleverTapAPI.getDefaultInstance(appContext);
        analytics = new AppAnalytics(appContext, cleverTapApi);
        firebaseAnalytics = analytics;
        analyticsClient = analytics;
        eventsClient = analytics;
        itemAnalytics = analytics;
        eventAnalytics = analytics;
        eventTracker = analytics;
        eventLogger = analytics;

        // The loyalty SDK uses loyalty.base.url when it is set and otherwise the app base URL,
        // with the language stored in PrefManager.
        LoyaltySdkManager.INSTANCE.init(appContext, prefManager.getAppLanguage(), "OM", "Oman", "KFC", "kfcapp",
                System.getProperty("loyalty.base.url", baseUrl()), "OMN", cleverTapApi, false, null, 1);

        // The process lifecycle calls onAppForegrounded and onAppBackgrounded when the whole app
        // starts and stops, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @SuppressLint("HardwareIds")
    private String deviceId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
    }
}
