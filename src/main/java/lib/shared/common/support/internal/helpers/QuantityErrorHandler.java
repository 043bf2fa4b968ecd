package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.ErrorConsumer;

/** The add-to-cart view's name for the error end of its quantity stream (logged). */
public final class QuantityErrorHandler extends ErrorConsumer {
    public QuantityErrorHandler(int kind) {
        super(kind);
    }
}
