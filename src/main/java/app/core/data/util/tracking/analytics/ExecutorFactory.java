/*
 * Builds an executor with one thread that cannot be reconfigured by callers. Its threads are named
 * from the given string by NamedThreadFactory, with a counter starting at 1. A JVM shutdown hook
 * thread is registered with the executor and TimeUnit.SECONDS, named after the same string.
 */
package app.core.data.util.tracking.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class ExecutorFactory {
    public static ExecutorService createExecutor(String str) {
        AtomicLong atomicLong = new AtomicLong(1);
        NamedThreadFactory threadFactory = new NamedThreadFactory(str, atomicLong);
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        // The queue is unbounded, so extra tasks wait instead of being rejected; the discard
        // policy only applies after shutdown, when new tasks are dropped without an exception.
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, discardPolicy));
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownHook(str, unconfigurableExecutorService, TimeUnit.SECONDS), "Crashlytics Shutdown Hook for ".concat(str)));
        return unconfigurableExecutorService;
    }
}
