/*
 * Provides a single static factory that returns a new Notification.BubbleMetadata.Builder on each
 * call, with nothing set on it.
 */
package app.core.data.util.tracking.analytics;

import android.app.Notification;

public final class NotificationBubbles {

    public static Notification.BubbleMetadata.Builder newBubbleMetadataBuilder() {
        return new Notification.BubbleMetadata.Builder();
    }
}
