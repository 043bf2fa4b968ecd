/*
 * Holds one integer constant, zero, and creates an instance when the class loads.
 */
package app.core.data.util.tracking.analytics;

public final class DefaultValues {
    static {
        new DefaultValues();
    }

    public static final int DEFAULT_VALUE = 0;
}
