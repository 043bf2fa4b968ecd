/*
 * Concrete session type that adds nothing to BaseSession's inherited behaviour.
 */
package app.core.data.util.tracking.analytics;

public class DefaultSession extends BaseSession {
}
