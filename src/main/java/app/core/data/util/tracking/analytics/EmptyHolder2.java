/*
 * Declares an empty final class with no fields or methods.
 */
package app.core.data.util.tracking.analytics;

public final class EmptyHolder2 {}
