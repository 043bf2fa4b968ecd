package app.core.data.util.tracking.analytics;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Whether the app currently lays out right to left (the Arabic locale). */
public final class LayoutDirectionUtils {

    private LayoutDirectionUtils() {
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
