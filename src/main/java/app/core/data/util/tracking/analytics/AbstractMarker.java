/*
 * Empty abstract base class that declares no members or behavior.
 */
package app.core.data.util.tracking.analytics;

public abstract class AbstractMarker {
}
