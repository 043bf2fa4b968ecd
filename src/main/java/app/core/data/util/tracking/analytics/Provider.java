/*
 * Generic supplier interface whose single method returns a value of type T.
 */
package app.core.data.util.tracking.analytics;

public interface Provider<T> {
    T get();
}
