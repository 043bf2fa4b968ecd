/*
 * Measures time since a start mark taken from SystemClock.elapsedRealtimeNanos.
 */
package app.core.data.util.tracking.analytics;

import android.os.SystemClock;

public final class ElapsedTimeUtils {

    public static final int ZERO_VALUE = 0;

    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);

    // Milliseconds elapsed since the given elapsedRealtimeNanos timestamp
    public static double elapsedSeconds(final long startNanos) {
        // Example: start 1,000,000,000 ns and now 1,250,000,000 ns give 250,000,000 × 10^-6 =
        // 250.0.
        return (SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS;
    }
}
