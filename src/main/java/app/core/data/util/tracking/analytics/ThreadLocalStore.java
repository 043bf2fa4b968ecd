/*
 * Keeps one TransformState per thread; get() returns null on a thread that never set one.
 */
package app.core.data.util.tracking.analytics;

public final class ThreadLocalStore {
    public static final ThreadLocal<TransformState> LOCAL_TRANSFORM = new ThreadLocal<>();
}
