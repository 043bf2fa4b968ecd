/*
 * Generic single-method contract that converts an input of type T into a result of type R.
 */
package app.core.data.util.tracking.analytics;

public interface CountryValidationListener<T, R> {
    R convert(T input);
}
