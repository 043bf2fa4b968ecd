package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.StepperAction;

/** The cart stepper's name for the step run when its quantity stream is disposed. */
public final class QuantityChangeCheck extends StepperAction {
    public QuantityChangeCheck(int kind) {
        super(kind);
    }
}
