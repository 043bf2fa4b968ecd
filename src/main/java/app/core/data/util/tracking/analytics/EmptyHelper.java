/*
 * Declares a public, non-final class that has no members or behavior.
 */
package app.core.data.util.tracking.analytics;

public class EmptyHelper {
}
