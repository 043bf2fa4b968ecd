/*
 * Declares a final class that has no fields or methods.
 */
package app.core.data.util.tracking.analytics;

public final class EmptyHolder {
}
