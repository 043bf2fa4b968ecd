package app.core.data.util.tracking.analytics;

import android.content.Context;

/**
 * Remove button of StepperView (kind 0): one less, as RemoveQuantityClickListener does. The context
 * handed in is the stepper's own, on which that class opens the empty-quantity dialog.
 */
public final class RemoveClickListener extends RemoveQuantityClickListener {
    public RemoveClickListener(int kind, Object view, Context context) {
        super(view, kind);
    }
}
