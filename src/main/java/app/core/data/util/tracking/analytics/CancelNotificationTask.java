/*
 * Runnable that cancels one notification, by the id fixed at construction, through the
 * notification manager of a SystemForegroundService.
 */
package app.core.data.util.tracking.analytics;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationTask(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        // mNotificationManager is read when the task runs, not when it is built.
        this.service.mNotificationManager.cancel(this.notificationId);
    }
}
