/*
 * Base for completable sources. subscribe checks the subscriber, hands it to the subclass's
 * subscribeActual, and turns non-fatal failures into a reported error plus a NullPointerException.
 * observeOn and subscribeOn reject a null scheduler and wrap this source in RxJava's completable
 * operators.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

public abstract class CompletableBase implements CompletableProducer {
    public final void subscribe(CompletableSubscriber s) {
        if (s == null) {
            throw new NullPointerException("observer is null");
        }

        try {
            subscribeActual(s);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            ErrorHandler2.onError(ex);

            // Other non-fatal failures go to ErrorHandler2 first and are then rethrown as the
            // cause of an unchecked NullPointerException, so subscribe needs no throws clause.
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(ex);
            throw npe;
        }

    }

    public final CompletableObserveOn observeOn(WorkScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        return new CompletableObserveOn(this, scheduler);
    }

    public abstract void subscribeActual(CompletableSubscriber s);

    public final CompletableSubscribeOn subscribeOn(WorkScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        return new CompletableSubscribeOn(this, scheduler);
    }
}
