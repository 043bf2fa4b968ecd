package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.ListenerAdapter;

/** The add-to-cart view's name for the handler that shows its new quantity (ListenerAdapter kind 1). */
public final class CartQuantityConsumer extends ListenerAdapter {
    public CartQuantityConsumer(Object view, int kind) {
        super(view, kind);
    }
}
