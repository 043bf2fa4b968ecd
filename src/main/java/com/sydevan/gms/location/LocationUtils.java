/*
 * Wraps one shared fused location client built on the application context. requestLocation gives a
 * single fix and falls back to the last known one. requestLocationUpdates keeps one callback
 * registered at a time and feeds fixes on the main thread until stopLocationUpdates removes it.
 * Companion, provider and the extra method names all lead to the same instance and calls.
 */
package com.sydevan.gms.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.LocationRequest;

import app.core.data.util.tracking.analytics.OnStoreSelectListener;

/**
 * Device location through the fused provider: one fix for the location screens, or a stream of
 * fixes until stopped. Callers ask for the permission before calling.
 */
public final class LocationUtils {

    public static final Companion Companion = new Companion();
    public static final Companion provider = Companion;

    /**
     * Created with the first activity passed; later activities are ignored, as the client keeps
     * only that activity's application context.
     */
    private static LocationUtils instance;

    private final FusedLocationProviderClient client;
    private LocationCallback updatesCallback;

    private LocationUtils(Activity activity) {
        client = LocationServices.getFusedLocationProviderClient(activity.getApplicationContext());
    }

    public static synchronized LocationUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new LocationUtils(activity);
        }
        return instance;
    }

    public static final class Companion {
        public LocationUtils getInstance(Activity activity) {
            return LocationUtils.getInstance(activity);
        }
    }

    /** Delivers one current fix; the last known one is used when no fresh fix comes. */
    @SuppressLint("MissingPermission")
    public void requestLocation(OnStoreSelectListener listener) {
        // Only success is listened to, so a failed request, or null from both the fresh fix and
        // the last known fix, never reaches the listener.
        client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        listener.onLocationChanged(location);
                    } else {
                        client.getLastLocation().addOnSuccessListener(last -> {
                            if (last != null) listener.onLocationChanged(last);
                        });
                    }
                });
    }

    /** Delivers a fix every few seconds until one of the stop calls. */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(OnStoreSelectListener listener) {
        // Removes any earlier callback so that two streams never feed listeners at once.
        stopLocationUpdates();
        updatesCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                Location location = result.getLastLocation();
                if (location != null) listener.onLocationChanged(location);
            }
        };
        // High accuracy, with one fix about every 5000 ms.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build();
        // The main looper delivers results on the UI thread.
        client.requestLocationUpdates(request, updatesCallback, Looper.getMainLooper());
    }

    public void requestUpdates(OnStoreSelectListener listener) {
        requestLocationUpdates(listener);
    }

    public void stopLocationUpdates() {
        if (updatesCallback != null) {
            client.removeLocationUpdates(updatesCallback);
            // Cleared so that a second stop call does nothing.
            updatesCallback = null;
        }
    }

    public void stopUpdates() {
        stopLocationUpdates();
    }

    public void stop() {
        stopLocationUpdates();
    }
}
