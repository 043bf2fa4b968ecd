/*
 * Declares no members, so subclasses inherit only Object's behavior.
 */
package app.core.data.util.tracking.analytics;

public class EmptyBase {
}
