/*
 * Subclass of LegacyBaseHolder that adds nothing and inherits its behaviour unchanged.
 */
package app.core.data.util.tracking.analytics;

public class FallbackBase extends LegacyBaseHolder {
}
