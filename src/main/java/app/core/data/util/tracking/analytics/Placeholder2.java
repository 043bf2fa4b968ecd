/*
 * Declares an empty final class with no fields or behaviour.
 */
package app.core.data.util.tracking.analytics;

public final class Placeholder2 {}
