package app.core.data.util.tracking.analytics;

import io.reactivex.functions.Consumer;

/**
 * RxJava's Consumer under the name the merged callback classes implement; subscribers hand it the
 * success or error value.
 */
public interface ImageCallback extends Consumer<Object> {
}
