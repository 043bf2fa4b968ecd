/*
 * Shared RxJava schedulers kept as constants, so subscribeOn calls pick one by name; io and
 * background both come from Schedulers.io().
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Schedulers the app subscribes its background work on. */
public final class SchedulerProvider {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler computation = Schedulers.computation();
    public static final Scheduler background = Schedulers.io();

    private SchedulerProvider() {
    }
}
