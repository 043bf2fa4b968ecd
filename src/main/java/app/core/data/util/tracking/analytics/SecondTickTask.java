/*
 * Timer task adding 1000 ms to SessionTimer's shared elapsed counter on each run.
 */
package app.core.data.util.tracking.analytics;

import java.util.TimerTask;

public final class SecondTickTask extends TimerTask {

    @Override
    public final void run() {
        SessionTimer.elapsedMillis += 1000L;
    }
}
