/*
 * Unrelated static helpers: a linear mapping, a read of the app language preference, two joiners
 * of text and ints, a fixed dispatcher factory iterator and an empty method.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.preference.PrefManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class LanguageUtils {
    /**
     * Shifts, scales and offsets x. For example, lerp(5, 1, 2, 10) = (5 - 1) * 2 + 10 = 18.
     */
    public static float lerp(float x, float offset, float scale, float base) {
        return (x - offset) * scale + base;
    }

    public static String getPreferenceValue() {
        // The getInstance result is dropped, and the value comes from the static getAppLanguage.
        PrefManager.getInstance();
        return PrefManager.getAppLanguage();
    }

    public static String concatValues(String str, int i, String str2, int i2) {
        // ("w", 3, "x", 4) gives "w3x4". buildValues appends a trailing string as well and returns
        // the builder without calling toString.
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static StringBuilder buildValues(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static Iterator loadDispatcherFactories() {
        try {
            // Returns a one-element iterator holding an AndroidDispatcherFactory. Any failure
            // while creating it is rethrown as ServiceConfigurationError with the same message and
            // cause.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            String message = th.getMessage();
            ServiceConfigurationError serviceConfigurationError = new ServiceConfigurationError(message, th);
            throw serviceConfigurationError;
        }
    }

    public static void doNothing() {
    }
}
