/*
 * Generic interface over R that declares no methods of its own.
 */
package app.core.data.util.tracking.analytics;

public interface ResultHolder<R> {
}
