/*
 * Wraps an upstream source and runs a side-effect callback for each signal before forwarding that
 * signal downstream. As built here, only the error callback is supplied; onNext, onComplete and
 * onAfterTerminate are RxJava's empty consumer and action. subscribeActual chooses the conditional
 * or the plain inner subscriber to match the downstream type. Both inner subscribers follow one
 * sequence: run the callback, then forward the signal. A throwing callback cancels upstream and
 * becomes an error, and both refuse fusion.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleFlatMapPublisher;

public final class FlowableDoOnEach<T> extends FlowableWithUpstream<T, T> {

    /**
     * The callbacks handed to each inner subscriber. onError sees the upstream error before the
     * downstream does.
     */
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;

    public final Action onComplete;
    public final Action onAfterTerminate;

    /**
     * Only fOnNotification comes from the caller; the other three callbacks are no-ops, so this
     * operator only observes errors.
     */
    public FlowableDoOnEach(SingleFlatMapPublisher fSource, ErrorConsumer fOnNotification) {
        super(fSource);
        this.onNext = Functions.EMPTY_CONSUMER;
        this.onError = fOnNotification;
        this.onComplete = Functions.EMPTY_ACTION;
        this.onAfterTerminate = Functions.EMPTY_ACTION;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> subscriber) {
        // A conditional downstream gets the conditional wrapper, so its interface is kept through
        // the chain; any other subscriber gets the plain wrapper.
        if (subscriber instanceof ConditionalStreamSubscriber) {
            ConditionalStreamSubscriber<T> cs = (ConditionalStreamSubscriber<T>)subscriber;
            source.subscribe(new DoOnEachConditionalSubscriber<T>(cs, onNext, onError, onComplete, onAfterTerminate));
        } else {
            source.subscribe(new DoOnEachSubscriber<T>(subscriber, onNext, onError, onComplete, onAfterTerminate));
        }
    }

    /**
     * done, upstream, downstream and qs come from FuseableSubscriberBase. The done flag keeps the
     * downstream from getting any signal after a terminal one.
     */
    public static final class DoOnEachSubscriber<T> extends FuseableSubscriberBase<T, T> {

        public final Consumer<? super T> onNext;
        public final Consumer<? super Throwable> onError;
        public final Action onComplete;
        public final Action onAfterTerminate;

        public DoOnEachSubscriber(StreamSubscriber<? super T> actual, Consumer<? super T> onNext,
                Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
            super(actual);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onNext(T t) {

            // Items that arrive after a terminal event are dropped silently.
            if (done) {
                return;
            }

            StreamSubscriber<? super T> downstream = this.downstream;

            try {
                onNext.accept(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other error cancels upstream so no more items
                // arrive, then goes through this class's onError so the callback and the terminal
                // handling run once, and the item is not forwarded.
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            downstream.onNext(t);

        }

        @Override
        public void onError(Throwable t) {
            StreamSubscriber<? super T> downstream = this.downstream;

            // A late error is reported to ErrorHandler2 instead of being sent downstream, so the
            // downstream gets at most one terminal signal.
            if (done) {
                ErrorHandler2.onError(t);
                return;
            }

            boolean error = false;

            // Set before the callback runs, so a signal re-entering from inside the callback
            // counts as late.
            done = true;

            try {
                // If the callback throws, the downstream gets one CompositeException holding the
                // original error and the callback's own error, and the flag stops a second onError
                // below.
                onError.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                error = true;
                downstream.onError(new CompositeException(t, ex));
            }

            if (!error) {
                downstream.onError(t);
            }

            // Runs after the downstream has been told. A failure here can no longer be delivered
            // downstream, so it goes to ErrorHandler2.
            try {
                onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                ErrorHandler2.onError(ex);
            }
        }

        @Override
        public void onComplete() {
            StreamSubscriber<? super T> downstream = this.downstream;

            if (done) {
                return;
            }

            // The callback runs before done is set, so if it throws, onError still passes its done
            // check and delivers the failure in place of completion.
            try {
                onComplete.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            done = true;

            downstream.onComplete();

            try {
                onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                ErrorHandler2.onError(ex);
            }
        }

        /**
         * Pull path for a fused queue: takes the next item from qs and runs the callbacks on it.
         * The error callback also sees failures from the queue itself or from onNext.
         */
        @Override
        public T poll() throws Exception {
            T v;
            try {
                v = qs.poll();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);

                // A queue failure goes to the error callback and is then rethrown. If the callback
                // fails too, both are thrown together as a CompositeException.
                try {
                    onError.accept(ex);
                } catch (Throwable ex2) {
                    throw new CompositeException(ex, ex2);
                }

                if (ex instanceof Exception) {
                    throw (Exception) ex;
                }
                throw ex;
            }

            Action afterTerminate = onAfterTerminate;
            // A null value means the queue is empty: no callback runs and null is returned.
            if (v != null) {
                try {
                    onNext.accept(v);
                } catch (Throwable ex) {
                    try {
                        Exceptions.throwIfFatal(ex);
                        try {
                            onError.accept(ex);
                        } catch (Throwable ex2) {
                            throw new CompositeException(ex, ex2);
                        }

                        if (ex instanceof Exception) {
                            throw (Exception) ex;
                        }
                        throw ex;
                    } finally {
                        // Placed in finally, so the after-terminate action runs even when the
                        // onNext failure is rethrown.
                        afterTerminate.run();
                    }
                }

                // Runs after every non-null polled item, not only at termination.
                afterTerminate.run();
            }
            return v;
        }

        @Override
        public int requestFusion(int mode) {
            // Returning 0 (NONE) refuses fusion, so items come through onNext.
            return 0;
        }
    }

    /**
     * Same sequence and error rules as DoOnEachSubscriber, but it wraps a
     * ConditionalStreamSubscriber downstream.
     */
    public static final class DoOnEachConditionalSubscriber<T> extends FuseableConditionalSubscriberBase<T, T> {

        public final Consumer<? super T> onNext;
        public final Consumer<? super Throwable> onError;
        public final Action onComplete;
        public final Action onAfterTerminate;

        public DoOnEachConditionalSubscriber(ConditionalStreamSubscriber<? super T> actual, Consumer<? super T> onNext,
                Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
            super(actual);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onNext(T t) {

            if (done) {
                return;
            }

            StreamSubscriber<? super T> downstream = this.downstream;

            try {
                onNext.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            StreamSubscriber<? super T> downstream = this.downstream;

            if (done) {
                ErrorHandler2.onError(t);
                return;
            }

            boolean error = false;

            done = true;

            try {
                onError.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                error = true;
                downstream.onError(new CompositeException(t, ex));
            }

            if (!error) {
                downstream.onError(t);
            }

            try {
                onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                ErrorHandler2.onError(ex);
            }
        }

        @Override
        public void onComplete() {
            StreamSubscriber<? super T> downstream = this.downstream;

            if (done) {
                return;
            }

            // As in the plain subscriber, done stays false until this callback succeeds, so a
            // throw is delivered as an error instead of completion.
            try {
                onComplete.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            done = true;

            downstream.onComplete();

            try {
                onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                ErrorHandler2.onError(ex);
            }
        }

        @Override
        public T poll() throws Exception {
            T v;
            try {
                v = qs.poll();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);

                try {
                    onError.accept(ex);
                } catch (Throwable ex2) {
                    throw new CompositeException(ex, ex2);
                }

                if (ex instanceof Exception) {
                    throw (Exception) ex;
                }
                throw ex;
            }

            Action afterTerminate = onAfterTerminate;
            if (v != null) {
                try {
                    onNext.accept(v);
                } catch (Throwable ex) {
                    try {
                        Exceptions.throwIfFatal(ex);
                        try {
                            onError.accept(ex);
                        } catch (Throwable ex2) {
                            throw new CompositeException(ex, ex2);
                        }

                        if (ex instanceof Exception) {
                            throw (Exception) ex;
                        }
                        throw ex;
                    } finally {
                        // The after-terminate action runs even when the polled item's onNext
                        // failure is rethrown.
                        afterTerminate.run();
                    }
                }

                afterTerminate.run();
            }
            return v;
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is refused here as well.
            return 0;
        }

    }

}
