/*
 * Thin static wrappers, one Android framework call each: the first font of a FontFamily, a
 * WindowInsets.Builder seeded from existing insets, and clearing a NotificationManager's delegate
 * by passing null.
 */
package app.core.data.util.tracking.analytics;

import android.app.NotificationManager;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.WindowInsets;

public final class PlatformApiHelper {
    public static Font getFirstFont(FontFamily fontFamily) {
        return fontFamily.getFont(0);
    }

    public static WindowInsets.Builder createInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
