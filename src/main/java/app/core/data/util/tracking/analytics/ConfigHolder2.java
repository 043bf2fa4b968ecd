/*
 * Holds one ConfigProvider reference, fixed at construction and exposed as a public field.
 */
package app.core.data.util.tracking.analytics;

public final class ConfigHolder2 {

	public final ConfigProvider config;

	public ConfigHolder2(final ConfigProvider config) {
		this.config = config;
	}
}
