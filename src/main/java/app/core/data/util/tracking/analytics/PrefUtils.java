package app.core.data.util.tracking.analytics;

import android.content.SharedPreferences;

import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.List;

/** Single-value writes to the app's preferences, and the media of a home widget by position. */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The widget's medium at index in sequence order, or null when it has none there. */
    public static Medium getMedium(HomeWidgets widget, int index) {
        List<Medium> media = widget.getHomeWidget().getMedia();
        return media != null && index < media.size() ? media.get(index) : null;
    }
}
