/*
 * Runs named work for a CleverTap instance. execute and submit both wrap the callable and its name
 * in a TaskRunnable that holds this task, then pass it to the executor. addListener stores each
 * success listener together with callbackExecutor. submit needs the executor to be an
 * ExecutorService, while execute works with any Executor.
 */
package app.core.data.util.tracking.analytics;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class CleverTapTask<TResult> {
    public final Executor executor;
    public final Executor callbackExecutor;
    public final CleverTapInstanceConfig config;
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList successCallbacks = new ArrayList();
    public final String taskName;
    public TResult result;

    public CleverTapTask(CleverTapInstanceConfig cleverTapInstanceConfig, Executor executor, Executor callbackExecutor, String taskName) {
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
        this.config = cleverTapInstanceConfig;
        this.taskName = taskName;
    }

    public final void execute(String str, Callable<TResult> callable) {
        this.executor.execute(new TaskRunnable(this, str, callable));
    }

    public final Future<?> submit(String str, Callable<TResult> callable) {
        Executor executor = this.executor;
        if (executor instanceof ExecutorService) {
            return ((ExecutorService) executor).submit(new TaskRunnable(this, str, callable));
        }
        // A plain Executor cannot return a Future, so submit throws UnsupportedOperationException
        // without running the work.
        throw new UnsupportedOperationException("Can't use this method without ExecutorService, Use Execute alternatively ");
    }

    public final void addListener(CleverTapListener cleverTapListener) {
        // Each listener is paired with callbackExecutor, and adding the same listener twice stores
        // it twice.
        this.successCallbacks.add(new SuccessCallbackHolder(this.callbackExecutor, cleverTapListener));
    }
}
