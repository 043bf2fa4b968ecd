package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.ErrorConsumer;

/** The cart stepper's name for the error end of its quantity stream (logged). */
public final class CartStepperErrorHandler extends ErrorConsumer {
    public CartStepperErrorHandler(int kind) {
        super(kind);
    }
}
