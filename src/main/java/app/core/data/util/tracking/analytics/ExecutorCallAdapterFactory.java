/*
 * Makes asynchronous call results reach their callback through a chosen Executor. The factory
 * adapts only parameterized Call types. ExecutorCall forwards everything to its delegate except
 * enqueue, whose callback is wrapped so that ExecutorCallback and its runnables run on
 * callbackExecutor.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public final CallAdapter a(Type type) {
        // Returning null declines the type, which leaves any return type whose raw class is not
        // Call to other factories.
        if (Utils.getRawType(type) != Call.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            return new ExecutorCallAdapter(this, Utils.getParameterUpperBound(0, (ParameterizedType) type));
        }
        // A raw Call has no type argument to read, so it fails here instead of being adapted.
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }

    public static final class ExecutorCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCall(Executor executor, Call<T> call) {
            this.callbackExecutor = executor;
            this.delegate = call;
        }

        @Override
        public Call<T> clone() {
            // Cloning the delegate gives a separate call that still delivers through the same
            // executor.
            return new ExecutorCall(this.callbackExecutor, this.delegate.clone());
        }

        @Override
        public Response<T> execute() throws IOException {
            // Runs on the caller's thread; callbackExecutor is used only by enqueue.
            return this.delegate.execute();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            this.delegate.enqueue(new ExecutorCallback<>(this, callback));
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return this.delegate.isCanceled();
        }

        @Override
        public Request request() {
            return this.delegate.request();
        }
    }
}
