/*
 * Static helpers for Android notification APIs: building a LocusId from a conversation id, and
 * setting whether a bubble's notification is suppressed.
 */
package app.core.data.util.tracking.analytics;

import android.app.Notification;
import android.content.LocusId;

public final class BubbleUtils {

    public static void doNothing() {}

    public static LocusId createLocusId(String conversationId) {
        return new LocusId(conversationId);
    }

    public static void setBubbleSuppressed(
            Notification.BubbleMetadata.Builder data, boolean suppressBubble) {
        data.setSuppressNotification(suppressBubble);
    }
}
