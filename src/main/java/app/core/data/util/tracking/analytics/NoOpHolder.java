/*
 * Exposes one shared NoOpFunction, a ResultHolder implementation that declares no members.
 */
package app.core.data.util.tracking.analytics;

public final class NoOpHolder<R> {
    public static final NoOpFunction INSTANCE = new NoOpFunction<>();

    public static final class NoOpFunction<R> implements ResultHolder<R> {
    }
}
