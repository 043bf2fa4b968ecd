/*
 * Single-method contract that reports whether something is currently available.
 */
package app.core.data.util.tracking.analytics;

public interface Availability {

	boolean isAvailable();
}
