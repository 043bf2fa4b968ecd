/*
 * Adds nothing to DefaultSession; it only gives that base another, non-final type name.
 */
package app.core.data.util.tracking.analytics;

public class LegacyBaseHolder
extends DefaultSession {
}
