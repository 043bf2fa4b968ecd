/*
 * Looks up the system NotificationManager once, at construction, and keeps it in a field for later
 * use.
 */
package app.core.data.util.tracking.analytics;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {

    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
