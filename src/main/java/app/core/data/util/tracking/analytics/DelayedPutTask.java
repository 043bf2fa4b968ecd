/*
 * Puts a stored item into the event store at a later time. When run as a guarded section, it adds
 * the delay to the scheduler's clock reading and stores the key at that time. For example, a
 * reading of 1000 and a delay of 250 put the key at 1250.
 */
package app.core.data.util.tracking.analytics;

public final class DelayedPutTask implements SyncGuard.Section {
    public final Scheduler store;
    public final StoreItem key;
    public final long delayMs;

    public DelayedPutTask(Scheduler store, StoreItem key, long delayMs) {
        this.store = store;
        this.key = key;
        this.delayMs = delayMs;
    }

    @Override
    public Object execute() {
        Scheduler scheduler = this.store;
        long time = scheduler.clock.now() + this.delayMs;
        scheduler.eventStore.putAt(time, this.key);
        return null;
    }
}
