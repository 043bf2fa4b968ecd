/*
 * Single-method mapping from a ComponentContainer to an untyped result object.
 */
package app.core.data.util.tracking.analytics;

public interface ResultMapper<T> {
  Object map(ComponentContainer container);
}
