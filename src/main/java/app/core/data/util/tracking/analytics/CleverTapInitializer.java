/*
 * Declares an empty interface with no methods to implement.
 */
package app.core.data.util.tracking.analytics;

public interface CleverTapInitializer {}
