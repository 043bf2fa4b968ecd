package app.core.data.util.tracking.analytics;

import java.util.ArrayDeque;

/**
 * Pool built with a limit of 500. Its removed keys go back into the shared key queue for reuse.
 */
public final class RecycleQueueTimeout extends ObjectPool {

    @Override
    public final void onEntryRemoved(Object key, Object weightedValue) {
        PooledMap.PoolKey poolKey = (PooledMap.PoolKey) key;

        // POOL is static; the key goes back into the shared queue
        ArrayDeque POOL = ((PooledMap.PoolKey)null).POOL;

        // The queue is shared, so offers are synchronized on it.
        synchronized(POOL) {
            POOL.offer(poolKey);
        }
    }

    public RecycleQueueTimeout() {
        super(500L);
    }
}
