package lib.shared.common.support.internal.helpers;

import android.view.View;

import app.core.data.util.tracking.analytics.ActionClickListener2;

/** Kind 1: a tap on the add-on stepper's title adds one, as its plus does. */
public final class TitleClickListener implements View.OnClickListener {
    public final Object view;
    public final int kind;

    public TitleClickListener(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        new ActionClickListener2(view, 0).onClick(v);
    }
}
