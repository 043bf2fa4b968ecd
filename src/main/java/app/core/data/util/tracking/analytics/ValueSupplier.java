package app.core.data.util.tracking.analytics;

/**
 * Defines a contract for classes that supply a value of type T.
 */
public interface ValueSupplier<T>{
    /**
     * Retrieves the value supplied by this implementation.
     *
     * @return The supplied value
     */
    T get();
}
