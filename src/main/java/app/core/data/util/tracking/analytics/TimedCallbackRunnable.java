/*
 * Runnable that captures a key, a start time and an end time, and when run passes them to dispatch
 * on the tracker held by the given error handler.
 */
package app.core.data.util.tracking.analytics;

public final class TimedCallbackRunnable implements Runnable {
    public final TrackerHolder.ErrorHandler callback;
    public final long end;
    public final String key;
    public final long start;

    /**
     * Arguments come in the order key, start, end and are fixed once constructed.
     */
    public TimedCallbackRunnable(TrackerHolder.ErrorHandler errorHandler, String str, long j, long j2) {
        this.callback = errorHandler;
        this.key = str;
        this.start = j;
        this.end = j2;
    }

    @Override
    public final void run() {
        String str = this.key;
        long j = this.start;
        long j2 = this.end;
        TrackerHolder tracker = this.callback.tracker;
        int i = AnalyticsConstants.SDK_INT;
        tracker.dispatch(str, j, j2);
    }
}
