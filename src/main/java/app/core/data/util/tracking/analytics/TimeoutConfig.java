/*
 * Holds one timeout constant: three minutes, which is 180000 milliseconds.
 */
package app.core.data.util.tracking.analytics;

import java.util.concurrent.TimeUnit;

public final class TimeoutConfig {
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3L);
}
