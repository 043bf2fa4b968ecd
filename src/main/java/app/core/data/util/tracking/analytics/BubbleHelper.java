/*
 * Static helpers for notification bubbles: setBubbleHeight passes a resource id to the builder as
 * the desired height, and prepare does nothing.
 */
package app.core.data.util.tracking.analytics;

import android.app.Notification;

public final class BubbleHelper {
    public static void prepare() {
    }

    public static void setBubbleHeight(Notification.BubbleMetadata.Builder builder, int desiredHeightResId) {
        builder.setDesiredHeightResId(desiredHeightResId);
    }
}
