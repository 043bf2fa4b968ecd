/*
 * Delivers a failure on the executor's thread, passing the wrapping ExecutorCall rather than the
 * delegate as the call.
 */
package app.core.data.util.tracking.analytics;

public final class FailureRunnable<T> implements Runnable {
    public final ExecutorCallback<T> executorCallback;
    public final Throwable throwable;

    public FailureRunnable(ExecutorCallback<T> executorCallback, Throwable throwable) {
        this.executorCallback = executorCallback;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        ExecutorCallback<T> outer = this.executorCallback;
        outer.callback.onFailure(outer.call, this.throwable);
    }
}
