/*
 * Forwards start, stop and destroy callbacks to every target in a set. The set holds its elements
 * as weak keys, so a target no longer referenced elsewhere can drop out after garbage collection.
 * Each callback iterates what SnapshotUtils.snapshot returns for the set, not the live set.
 */
package app.core.data.util.tracking.analytics;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class ManagedLifecycleSet implements LifecycleCallbacks {
    /**
     * Collections.newSetFromMap over a WeakHashMap gives weakly held elements and no
     * synchronization.
     */
    public final Set<LifecycleTarget<?>> managedRequests = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        Iterator it = SnapshotUtils.snapshot(this.managedRequests).iterator();
        while (true) {
            if (it.hasNext()) {
                ((LifecycleTarget) it.next()).onDestroy();
            } else {
                return;
            }
        }
    }

    @Override
    public final void onStart() {
        Iterator it = SnapshotUtils.snapshot(this.managedRequests).iterator();
        while (true) {
            if (it.hasNext()) {
                ((LifecycleTarget) it.next()).onStart();
            } else {
                return;
            }
        }
    }

    @Override
    public final void onStop() {
        Iterator it = SnapshotUtils.snapshot(this.managedRequests).iterator();
        while (true) {
            if (it.hasNext()) {
                ((LifecycleTarget) it.next()).onStop();
            } else {
                return;
            }
        }
    }
}
