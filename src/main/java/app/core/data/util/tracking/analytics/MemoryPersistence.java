/*
 * In-memory persistence. It hands out one mutation queue per user, made on first request and kept
 * in a map, plus a reference tracker, index store and document cache made with the object. Both
 * transaction methods run the work between the runner's start and finish callbacks, so
 * transactionRunner must be set before either is called.
 */
package app.core.data.util.tracking.analytics;

import java.util.HashMap;

public final class MemoryPersistence extends BasePersistence {
    public final HashMap<AuthUser, MemoryMutationQueue> holders = new HashMap<>();
    public final MemoryReferenceTracker referenceDelegate = new MemoryReferenceTracker();
    public final MemoryIndexStore indexManager = new MemoryIndexStore(this);
    public final MemoryDocumentCache remoteDocumentCache = new MemoryDocumentCache(this);
    public boolean started;
    public TransactionRunner transactionRunner;

    @Override
    public final ReferenceTracker getReferenceDelegate() {
        return referenceDelegate;
    }

    @Override
    public final MutationQueue getMutationQueue(AuthUser user) {
        MemoryMutationQueue db = (MemoryMutationQueue) holders.get(user);
        // A user with no queue gets a new one, which is stored so later calls with an equal user
        // return it; lookup relies on AuthUser's equals and hashCode.
        if (db == null) {
            db = new MemoryMutationQueue(this);
            holders.put(user, db);
        }
        return db;
    }

    @Override
    public final TransactionRunner getTransactionRunner() {
        return transactionRunner;
    }

    @Override
    public final DocumentCache getRemoteDocumentCache() {
        return remoteDocumentCache;
    }

    @Override
    public final IndexStore getIndexManager() {
        return indexManager;
    }

    @Override
    public final boolean isStarted() {
        return started;
    }

    @Override
    public final <T> T runTransaction(String action, ValueSupplier<T> operation) {
        transactionRunner.onTransactionStarted();
        try {
            return operation.get();
        } finally {
            transactionRunner.onTransactionFinished();
        }
    }

    @Override
    public final void runTransactionTask(Runnable operation, String action) {
        transactionRunner.onTransactionStarted();
        try {
            operation.run();
        } finally {
            transactionRunner.onTransactionFinished();
        }
    }

    @Override
    public final void start() {
        // The check gets !started, which is false on any call after the first.
        DateFormatter.check(!started, "MemoryPersistence double-started!");
        started = true;
    }
}
