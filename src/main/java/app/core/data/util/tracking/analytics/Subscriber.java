package app.core.data.util.tracking.analytics;

/**
 * Receives a stream of items, then one error or one completion.
 */
public interface Subscriber<T> {
    void onNext(T t);

    void onError(Throwable throwable);

    void onComplete();
}
