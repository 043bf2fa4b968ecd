/*
 * Single source that, on each subscription, calls the callable once and emits its non-null result
 * as success, or any failure as an error.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposables;

import java.util.concurrent.Callable;

public final class SingleFromCallable<T> extends SingleBase<T> {

    public final Callable<? extends T> callable;

    public SingleFromCallable(CallableTask callableTask) {
        callable = callableTask;
    }

    @Override
    public final void subscribeActual(ResultCallback5<? super T> observer) {

        // The disposable is handed over first so the observer can cancel, and disposal is checked
        // both before the call and before emitting.
        DisposableHandle d = Disposables.empty();
        observer.onSubscribe(d);

        if (d.isDisposed()) {
            return;
        }

        T value;

        try {
            value = callable.call();

            // A null result throws here and reaches the observer as an error, like any other
            // failure.
            ViewFinder.requireNonNull(value, "The callable returned a null value");

        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                // If the observer disposed during the call, the error cannot be delivered and goes
                // to ErrorHandler2.
                ErrorHandler2.onError(ex);
            }
            return;
        }

        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
