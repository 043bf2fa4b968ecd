/*
 * Marker interface with no members and no behavior.
 */
package app.core.data.util.tracking.analytics;

public interface OptionalFeature {
}
