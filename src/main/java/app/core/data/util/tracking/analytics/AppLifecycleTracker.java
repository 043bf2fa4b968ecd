/*
 * Builds a SettingsStore from the given FirebaseUtils, which must pass ensureValid first, and
 * subscribes a BackgroundStateListener to Play services' BackgroundDetector so the app's
 * foreground and background changes reach this tracker. The flags isRunning and retryCount are
 * volatile because the listener may read or change them from a thread other than the constructing
 * one.
 */
package app.core.data.util.tracking.analytics;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class AppLifecycleTracker {
    public final SettingsStore settingsStore;
    public volatile boolean isRunning;
    public volatile int retryCount;

    public AppLifecycleTracker(FirebaseUtils firebaseUtils) {
        firebaseUtils.ensureValid();
        Context firebaseApp = firebaseUtils.context;
        SettingsStore settingsStore = new SettingsStore(firebaseUtils);
        // Both flags are set before the listener is registered below, so the listener never sees
        // this tracker before its starting values are in place.
        isRunning = false;
        retryCount = 0;
        this.settingsStore = settingsStore;
        // Listen for the app moving between foreground and background.
        Application appCtx = (Application) firebaseApp.getApplicationContext();
        BackgroundDetector.initialize(appCtx);
        BackgroundDetector.getInstance().addListener(new BackgroundStateListener(this));
    }
}
