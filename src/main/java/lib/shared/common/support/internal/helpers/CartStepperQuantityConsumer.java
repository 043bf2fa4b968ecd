package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.QuantityHandler;

/** The cart stepper's name for the handler that shows a stepper's new quantity. */
public final class CartStepperQuantityConsumer extends QuantityHandler {
    public CartStepperQuantityConsumer(Object view, int kind) {
        super(view, kind);
    }
}
