/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package app.core.data.util.tracking.analytics;

public interface Flag {
}
