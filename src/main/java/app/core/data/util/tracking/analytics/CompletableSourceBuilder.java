package app.core.data.util.tracking.analytics;

/**
 * Runs a single action when an observer subscribes.
 */
public final class CompletableSourceBuilder extends Completable {
    public final Task2 action;

    public CompletableSourceBuilder(Task2 action) {
        this.action = action;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        Disposable d = io.reactivex.disposables.a.a();
        observer.onSubscribe(d);

        try {
            action.run();
        } catch (Throwable ex) {
            AnalyticsTracker2.throwIfFatal(ex);
            // After disposal the observer gets no signal, and the error goes to ErrorHandler2
            // instead.
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                ErrorHandler2.onError(ex);
            }
            return;
        }

        // Completion is skipped as well if the observer disposed while the action was running.
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }

}
