/*
 * Sends the root check's messages to the Android log under one tag, at verbose or error level.
 */
package app.core.data.util.tracking.analytics;

import android.util.Log;

/** Log output of the root check. */
public final class RootLog {
    private static final String TAG = "RootDetector";

    private RootLog() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
