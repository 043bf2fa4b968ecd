/*
 * Reads the available processor count once, when the class loads, and keeps it.
 */
package app.core.data.util.tracking.analytics;

public final class CoroutineConstants {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
