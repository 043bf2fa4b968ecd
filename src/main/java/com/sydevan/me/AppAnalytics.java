package com.sydevan.me;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics facade (App.analytics and its other names): Firebase events take a bundle or one value,
 * CleverTap events a map of properties.
 */
public class AppAnalytics {

    private final Context context;
    private final CleverTapAPI cleverTapApi;

    public AppAnalytics(Context context, CleverTapAPI cleverTapApi) {
        this.context = context;
        this.cleverTapApi = cleverTapApi;
    }

    public void logEvent(Bundle bundle, String name) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }

    public void logEvent(String name, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        logEvent(bundle, name);
    }

    /** One value under the event's name (e.g. the country chosen, "select_country"). */
    public void track(String name, String value) {
        logEvent(name, value);
    }

    public void setUserProperty(String name, String value) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value);
    }

    public void pushEvent(String name, Map<String, ?> properties) {
        if (cleverTapApi != null) {
            cleverTapApi.pushEvent(name, new HashMap<String, Object>(properties));
        }
    }
}
