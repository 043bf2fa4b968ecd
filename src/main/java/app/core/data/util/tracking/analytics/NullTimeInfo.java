/*
 * Shared singleton whose timestamp and time zone are both always null.
 */
package app.core.data.util.tracking.analytics;

import java.util.TimeZone;

public final class NullTimeInfo {

    public static final NullTimeInfo INSTANCE = new NullTimeInfo();
    public final Long timestamp = null;
    public final TimeZone timeZone = null;
}
