/*
 * Final BaseSettings subclass that adds no members of its own.
 */
package app.core.data.util.tracking.analytics;

public final class DefaultSettings extends BaseSettings {}
