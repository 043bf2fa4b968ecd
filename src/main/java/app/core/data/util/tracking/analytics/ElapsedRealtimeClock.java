/*
 * Reports milliseconds since boot, counting deep sleep, via SystemClock.elapsedRealtime.
 */
package app.core.data.util.tracking.analytics;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {

  @Override
  public final long elapsedMillis() {
    return SystemClock.elapsedRealtime();
  }
}
