package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.RemoveQuantityClickListener;

/** The add-to-cart view's name for the remove button of the stepper views. */
public final class RemoveFromCartClickListener extends RemoveQuantityClickListener {
    public RemoveFromCartClickListener(Object view, int kind) {
        super(view, kind);
    }
}
