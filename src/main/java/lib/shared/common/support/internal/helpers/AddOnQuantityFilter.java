package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.CartQuantityFilter;

/** The add-on stepper's name for the quantity filter of the stepper views. */
public final class AddOnQuantityFilter extends CartQuantityFilter {
    public AddOnQuantityFilter(Object view, int kind) {
        super(view, kind);
    }
}
