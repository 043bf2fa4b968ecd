/*
 * Constructor discards its arguments; invoke casts to StoreItemHolder and calls getClass, throwing
 * on null or any other type.
 */
package app.core.data.util.tracking.analytics;

public final class SilentListener
implements ListenerHolder.ValueCallback {
    public SilentListener(StoreItemHolder.StoreItem storeItem, boolean flag) {
    }

    @Override
    public final void invoke(Object object) {
        ((StoreItemHolder)object).getClass();
    }
}
