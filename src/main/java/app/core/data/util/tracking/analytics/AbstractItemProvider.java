/*
 * Abstract base that implements ItemContract and adds no members of its own.
 */
package app.core.data.util.tracking.analytics;

public abstract class AbstractItemProvider implements ItemContract {
}
