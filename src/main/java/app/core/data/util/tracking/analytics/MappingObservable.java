/*
 * Passes each upstream item to the downstream observer first and only then hands it to a consumer
 * as a side effect.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.exceptions.Exceptions;

public final class MappingObservable<T> extends UpstreamObservable<T, T> {
    public final Consumer<? super T> onCallback;

    public MappingObservable(Observable<T> observableSource, Consumer<? super T> consumer) {
        super(observableSource);
        this.onCallback = consumer;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new MappingObserver<>(observer, this.onCallback));
    }

    public static final class MappingObserver<T> extends ForwardingObserver<T, T> {
        public final Consumer<? super T> consumer;

        public MappingObserver(Observer<? super T> observer, Consumer<? super T> consumer) {
            super(observer);
            this.consumer = consumer;
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
            // The item has already been delivered when the consumer runs; a non-fatal failure
            // cancels upstream and is reported downstream as an error, while fatal errors are
            // rethrown.
            try {
                this.consumer.accept(t);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.dispose();
                onError(th);
            }
        }

        @Override
        public T poll() throws Exception {
            // In fused mode the consumer runs on each polled item before the caller receives it,
            // and its exceptions propagate to the caller.
            T item = this.queue.poll();
            // Null means the queue is empty, so the consumer is skipped.
            if (item != null) {
                this.consumer.accept(item);
            }
            return item;
        }
    }
}
