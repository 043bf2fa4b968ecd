package app.core.data.util.tracking.analytics;

import android.content.SharedPreferences;

import java.util.Objects;

/** Small writes to the app's shared preferences. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Throws a NullPointerException for a null value. */
    public static void validate(Object value) {
        Objects.requireNonNull(value);
    }
}
