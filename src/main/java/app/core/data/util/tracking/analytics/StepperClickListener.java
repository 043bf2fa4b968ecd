/*
 * Each click reads the current quantity from the view's subject and emits quantity + 1 only while
 * the quantity is below maxValue; at the maximum the click does nothing.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.custonviews.StepperView;
import com.torlevex.api.model.base.Event;

/**
 * Add button of a StepperView: one more, up to its maximum.
 */
public final class StepperClickListener implements View.OnClickListener {
    public final StepperView view;
    public final int kind;

    public StepperClickListener(StepperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The subject must already hold an event. For example, at 4 with maxValue 5 it emits 5; at
        // 5 it emits nothing.
        int quantity = view.quantitySubject.getValue().peekContent();
        if (quantity < view.maxValue) {
            view.quantitySubject.onNext(new Event<>(quantity + 1));
        }
    }
}
