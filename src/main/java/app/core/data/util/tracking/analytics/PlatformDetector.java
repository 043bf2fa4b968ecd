/*
 * Decides once, at class load, whether code runs on a real Android runtime. It requires that
 * libcore.io.Memory loads and that Robolectric's class cannot be found.
 */
package app.core.data.util.tracking.analytics;

public final class PlatformDetector {
    public static final Class<?> memoryClass = loadMemoryClass();
    public static final boolean isRobolectric = detectRobolectric();

    private static Class<?> loadMemoryClass() {
        try {
            // Catching Throwable turns any load failure into null rather than a
            // class-initialization error.
            return Class.forName("libcore.io.Memory");
        } catch (Throwable th) {
            return null;
        }
    }

    private static boolean detectRobolectric() {
        try {
            return Class.forName("org.robolectric.Robolectric") != null;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isAndroidRuntime() {
        // True only when the Memory class loaded and Robolectric was not found.
        return (memoryClass == null || isRobolectric) ? false : true;
    }
}
