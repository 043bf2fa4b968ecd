/*
 * Wraps one Action as a Completable. Each subscription runs the action synchronously on the
 * subscribing thread, then signals completion or the action's error to the observer, unless the
 * observer has disposed in the meantime.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Action;

/**
 * Runs a single action when an observer subscribes.
 */
public final class CompletableSourceBuilder extends Completable {
    public final Action action;

    public CompletableSourceBuilder(Action action) {
        this.action = action;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // Each subscription gets its own empty disposable so the observer can cancel. Disposal
        // only suppresses the final signal; it cannot interrupt an action that is already running.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);

        try {
            action.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // After disposal the observer gets no signal, and the error goes to RxJavaPlugins
            // instead.
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }

        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }

}
