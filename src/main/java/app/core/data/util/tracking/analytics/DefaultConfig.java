/*
 * Concrete subclass of ConfigBase that adds no members and inherits everything unchanged.
 */
package app.core.data.util.tracking.analytics;

public class DefaultConfig extends ConfigBase {

}
