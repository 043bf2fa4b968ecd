/*
 * Holds a zero constant and a nested helper returning a locale's layout direction through
 * TextUtils.getLayoutDirectionFromLocale.
 */
package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtils {

    static {
        new Locale("", "");
    }

    public static final int DEFAULT_VALUE = 0;

    public static final class LayoutDirectionHelper {
        public static int getLayoutDirection(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}
