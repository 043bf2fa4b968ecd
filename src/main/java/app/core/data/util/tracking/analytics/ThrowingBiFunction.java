package app.core.data.util.tracking.analytics;

/**
 * A two-argument function whose apply2 may throw any checked exception.
 */
public interface ThrowingBiFunction<T1, T2, R> {
    R apply2(T1 t1, T2 t2) throws Exception;
}
