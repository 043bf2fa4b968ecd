/*
 * Listener event whose constructor ignores its arguments; invoke only calls getClass on the
 * holder, so it throws when given null.
 */
package app.core.data.util.tracking.analytics;

public final class ExceptionCallback implements ListenerHolder.Event {

    public ExceptionCallback(StoreItemHolder.StoreItem storeItem, Exception exc) {
    }

    @Override
    public final void invoke(Object obj) {
        ((StoreItemHolder) obj).getClass();
    }
}
