/*
 * ValueCallback that expects a StoreItemHolder: invoke casts its argument to that type, so any
 * other object throws ClassCastException.
 */
package app.core.data.util.tracking.analytics;

public final class InvokeCallback implements ListenerHolder.ValueCallback {
    public InvokeCallback(StoreItemHolder.StoreItem item, Exception exception) {

    }

    @Override
    public final void invoke(Object holder) {
        ((StoreItemHolder) holder)
                .getClass();
    }
}
