package app.core.data.util.tracking.analytics;

import android.content.SharedPreferences;

/** Single-value writes to the app's preferences. */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
