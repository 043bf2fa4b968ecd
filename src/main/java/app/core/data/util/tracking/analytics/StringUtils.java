/*
 * Static string helpers that delegate to TextUtils and String; the private constructor keeps the
 * class from being instantiated.
 */
package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

/** Null-safe string checks of the app. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Whitespace-only text counts as blank: "  " gives true here while isEmpty gives false.
     */
    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    /** True when both are null, or both are equal (ignoring case when asked). */
    public static boolean equals(String first, String second, boolean ignoreCase) {
        if (first == null) return second == null;
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    /**
     * The flag, not the method name, decides: equalsIgnoreCase("A", "a", false) returns false.
     */
    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return equals(first, second, ignoreCase);
    }

    public static String replace(String value, String target, String replacement) {
        return value.replace(target, replacement);
    }

    /**
     * Not null-guarded: a null value or prefix throws NullPointerException.
     */
    public static boolean startsWith(String value, String prefix) {
        return value.startsWith(prefix);
    }
}
