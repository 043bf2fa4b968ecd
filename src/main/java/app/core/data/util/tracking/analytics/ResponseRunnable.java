/*
 * Delivers a response on the executor's thread and checks for cancellation there.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;

public final class ResponseRunnable<T> implements Runnable {
    public final ExecutorCallback<T> executorCallback;
    public final Response<T> response;

    public ResponseRunnable(ExecutorCallback<T> executorCallback, Response<T> response) {
        this.executorCallback = executorCallback;
        this.response = response;
    }

    @Override
    public void run() {
        ExecutorCallback<T> outer = this.executorCallback;
        // A cancel made after the response arrived but before this runs turns the response into an
        // IOException "Canceled" failure.
        if (outer.call.delegate.isCanceled()) {
            outer.callback.onFailure(outer.call, new IOException("Canceled"));
        } else {
            outer.callback.onResponse(outer.call, this.response);
        }
    }
}
