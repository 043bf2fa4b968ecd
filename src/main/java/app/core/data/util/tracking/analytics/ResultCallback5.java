/*
 * Receives a subscription handle, plus one success value or an error.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.disposables.Disposable;

public interface ResultCallback5<T> {

    void onSubscribe(Disposable d);

    void onSuccess(T t);

    void onError(Throwable e);

}
