/*
 * Runnable that captures a sink object and a position in microseconds, and when run passes that
 * position to a method reached through the sink.
 */
package app.core.data.util.tracking.analytics;

public final class SinkFlushTask implements Runnable {
    public final com.google.android.exoplayer2.audio.a.a_2 sink;
    public final long positionUs;

    public SinkFlushTask(com.google.android.exoplayer2.audio.a.a_2 sink, long positionUs) {
        this.sink = sink;
        this.positionUs = positionUs;
    }

    @Override
    public final void run() {
        int sdkInt = AnalyticsConstants.SDK_INT;
        sink.b.z(positionUs);
    }
}
