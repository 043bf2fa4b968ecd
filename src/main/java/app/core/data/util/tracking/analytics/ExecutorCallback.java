/*
 * Takes the delegate's result on whatever thread finished it and hands it to callbackExecutor as a
 * ResponseRunnable or FailureRunnable.
 */
package app.core.data.util.tracking.analytics;

public final class ExecutorCallback<T> implements Callback<T> {
    public final ExecutorCallAdapterFactory.ExecutorCall<T> call;
    public final Callback<T> callback;

    public ExecutorCallback(ExecutorCallAdapterFactory.ExecutorCall<T> executorCall, Callback<T> callback) {
        this.call = executorCall;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> originalCall, Response<T> response) {
        // The delegate passed in is ignored; the runnables report the wrapping ExecutorCall
        // instead.
        this.call.callbackExecutor.execute(new ResponseRunnable<>(this, response));
    }

    @Override
    public void onFailure(Call<T> originalCall, Throwable throwable) {
        this.call.callbackExecutor.execute(new FailureRunnable<>(this, throwable));
    }
}
