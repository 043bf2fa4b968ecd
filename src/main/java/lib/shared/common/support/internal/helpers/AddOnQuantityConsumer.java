package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.QuantityHandler;

/** The add-on stepper's name for the handler that shows a stepper's new quantity. */
public final class AddOnQuantityConsumer extends QuantityHandler {
    public AddOnQuantityConsumer(Object view, int kind) {
        super(view, kind);
    }
}
