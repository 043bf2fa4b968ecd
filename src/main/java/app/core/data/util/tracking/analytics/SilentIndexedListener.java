/*
 * Constructor keeps none of its arguments; invoke only casts to StoreItemHolder, so a wrong type
 * or null throws.
 */
package app.core.data.util.tracking.analytics;

public final class SilentIndexedListener
implements ListenerHolder.ValueCallback {
    public SilentIndexedListener(StoreItemHolder.StoreItem storeItem, boolean flag, int value) {
    }

    @Override
    public final void invoke(Object object) {
        ((StoreItemHolder)object).getClass();
    }
}
