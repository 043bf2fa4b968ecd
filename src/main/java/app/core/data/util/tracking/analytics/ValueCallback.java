/*
 * Callback that keeps a value and an int selector; invoke casts its argument to StoreItemHolder
 * and calls getClass on it.
 */
package app.core.data.util.tracking.analytics;

public final class ValueCallback implements ListenerRegistry.Callback {
    public final int precedence;
    public final Object fold;

    public ValueCallback(StoreItemHolder.StoreItem storeItem, Object obj, int i) {
        this.precedence = i;
        this.fold = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // Case 0 and the default branch are identical, so precedence does not change what happens.
        switch (this.precedence) {
            case 0:
                ((StoreItemHolder) obj).getClass();
                return;
            default:
                ((StoreItemHolder) obj).getClass();
                return;
        }
    }
}
