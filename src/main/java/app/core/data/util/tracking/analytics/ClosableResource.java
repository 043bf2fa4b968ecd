/*
 * Marker interface that adds no members of its own to Closeable.
 */
package app.core.data.util.tracking.analytics;

import java.io.Closeable;

public interface ClosableResource extends Closeable {
}
