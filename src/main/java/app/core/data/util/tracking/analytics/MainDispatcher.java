/*
 * Process-wide dispatcher backed by one lazily created TaskRunner. The static executor sends each
 * Runnable to that runner's executor service, and the main-thread check and posting go to the same
 * runner.
 */
package app.core.data.util.tracking.analytics;

import java.util.concurrent.Executor;

public final class MainDispatcher extends TaskDispatcher {

    public static final Executor executor = new Executor() {
        @Override
        public final void execute(Runnable command) {
            MainDispatcher.getInstance().taskRunner.executorService.execute(command);
        }
    };
    public static volatile MainDispatcher instance = null;
    public final TaskRunner taskRunner = new TaskRunner();

    /**
     * Double-checked locking: the volatile instance lets the fast path skip the lock, and the
     * second null check inside the lock stops two threads from both creating one.
     */
    public static MainDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainDispatcher.class) {
            if (instance == null) {
                instance = new MainDispatcher();
            }
        }
        return instance;
    }

    public final boolean isOnMainThread() {
        return this.taskRunner.isMainThread();
    }

    public final void postToMainThread(Runnable runnable) {
        this.taskRunner.postToMainThread(runnable);
    }
}
