package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.ActionClickListener2;

/** The add-on stepper's name for its add button (ActionClickListener2 kind 0: one more). */
public final class AddQuantityClickListener extends ActionClickListener2 {
    public AddQuantityClickListener(Object view, int kind) {
        super(view, kind);
    }
}
