/*
 * Callback whose constructor ignores its arguments; invoke only casts its argument to
 * StoreItemHolder.
 */
package app.core.data.util.tracking.analytics;

public final class TimeoutCallback implements ListenerRegistry.Callback {

    public TimeoutCallback(StoreItemHolder.StoreItem storeItem, long j) {
    }

    @Override
    public final void invoke(Object obj) {
        ((StoreItemHolder) obj).getClass();
    }
}
