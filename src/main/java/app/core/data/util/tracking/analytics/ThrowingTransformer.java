/*
 * Maps one value to another and may throw any checked exception.
 */
package app.core.data.util.tracking.analytics;

public interface ThrowingTransformer<T, R> {

    R apply(T t) throws Exception;

}
