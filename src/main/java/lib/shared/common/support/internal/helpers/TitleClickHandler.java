package lib.shared.common.support.internal.helpers;

import app.core.data.util.tracking.analytics.ConsumeClickListener;

/** The cart stepper's title: the tap is taken so that it does not reach the row behind it. */
public final class TitleClickHandler extends ConsumeClickListener {
    public final int kind;

    public TitleClickHandler(int kind) {
        this.kind = kind;
    }
}
