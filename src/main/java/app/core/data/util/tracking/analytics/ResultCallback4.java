/*
 * Receives results of type T, with errors delivered as T too and subscription reported with a
 * LifecycleOwner.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LifecycleOwner;

public interface ResultCallback4<T> {
    void onNext(T response);

    void  onError(T error);

    void  onSubscribe(LifecycleOwner request);
}
