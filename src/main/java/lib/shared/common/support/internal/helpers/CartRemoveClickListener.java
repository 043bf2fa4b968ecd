package lib.shared.common.support.internal.helpers;

import android.content.Context;

import app.core.data.util.tracking.analytics.RemoveQuantityClickListener;

/** The cart stepper's name for the remove button of the stepper views (the dialog takes the view's context). */
public final class CartRemoveClickListener extends RemoveQuantityClickListener {
    public CartRemoveClickListener(int kind, Object view, Context context) {
        super(view, kind);
    }
}
