/*
 * Lets a Releasable run as a Callable: call() releases the target, returns null and passes on any
 * exception.
 */
package app.core.data.util.tracking.analytics;

import java.util.concurrent.Callable;

public final class ReleaseTask implements Callable {
    public final Releasable target;

    public ReleaseTask(Releasable releasable) {
        this.target = releasable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.target.release();
        return null;
    }
}
