/*
 * Wraps a snapshot listener so that each Firestore event, with its snapshot and error, is posted
 * to the given executor as a SnapshotDispatchTask holding this wrapper. The event is not handled
 * on the caller's thread.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.concurrent.Executor;

public final class ExecutorSnapshotListener<T> implements SnapshotListener<T> {

    public final Executor executor;
    public final SnapshotListener<T> delegate;

    public volatile boolean isDone = false;

    public ExecutorSnapshotListener(Executor executor, SnapshotEventListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(T snapshot, FirebaseFirestoreException error) {
        executor.execute(new SnapshotDispatchTask(this, snapshot, error));
    }
}
