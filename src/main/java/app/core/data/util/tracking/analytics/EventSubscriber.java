/*
 * Callbacks a subscriber receives: the subscription handle, each item, completion or an error.
 */
package app.core.data.util.tracking.analytics;

public interface EventSubscriber<T> {
    void onSubscribe(SubscriptionHandle subscription);

    void onComplete();

    void onError(Throwable throwable);

    void onNext(T item);
}
