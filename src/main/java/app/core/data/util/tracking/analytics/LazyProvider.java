/*
 * get forwards every call to delegate, which starts as the shared DEFAULT_PROVIDER. value starts
 * as the shared ERROR_SUPPLIER, and get never reads it.
 */
package app.core.data.util.tracking.analytics;

public final class LazyProvider<T> implements LazyValueProvider<T> {
    public static final ErrorSupplier ERROR_SUPPLIER =
                new ErrorSupplier(17);

    public static final DefaultValueProvider DEFAULT_PROVIDER =
                new DefaultValueProvider();

    /**
     * Handler assigned at construction.
     */
    public ErrorSupplier value;
    /**
     * Provider that {@link #get()} delegates to.
     */
    public volatile LazyValueProvider<T> delegate;

    public LazyProvider() {
        value = ERROR_SUPPLIER;
        delegate = DEFAULT_PROVIDER;
    }

    @Override
    public final T get() {
        // Because the field is volatile, a delegate reassigned on another thread is used from the
        // next call on.
        return delegate.get();
    }
}
