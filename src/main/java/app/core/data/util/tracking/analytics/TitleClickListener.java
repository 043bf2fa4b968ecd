package app.core.data.util.tracking.analytics;

import android.view.View;

/**
 * Title of a stepper. Without a target (StepperView) the tap is only taken, so that it does not
 * reach the view behind it; kind 1 (AddOnsStepperView) adds one, as the stepper's add button does.
 */
public final class TitleClickListener extends ConsumeClickListener {
    public final Object target;
    public final int kind;

    public TitleClickListener() {
        this(null, 0);
    }

    public TitleClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            new ActionClickListener2(target, 0).onClick(view);
        } else {
            super.onClick(view);
        }
    }
}
