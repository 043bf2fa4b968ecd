/*
 * isEmpty defers to TextUtils and is true for null or length 0; isBlank trims first, so "  " also
 * counts as blank.
 */
package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

/** Null-safe emptiness checks for text. */
public final class TextChecks {

    private TextChecks() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
