package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.custonviews.AddOnsStepperView;
import com.sydevan.me.ui.custonviews.CartStepperView;
import com.sydevan.me.ui.custonviews.StepperView;
import com.torlevex.api.model.base.Event;

import io.reactivex.functions.Consumer;

/**
 * Shows a stepper's new quantity: a StepperView gets the plain count, a CartStepperView or an
 * AddOnsStepperView the quantity event; the add-on stepper also switches between its add layout (add-ons at 0) and the stepper.
 */
public class QuantityHandler implements Consumer<Object> {
    public final Object view;
    public final int kind;

    public QuantityHandler(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (view instanceof StepperView) {
            ((StepperView) view).quantityView.setText(String.valueOf(value));
            return;
        }
        if (view instanceof CartStepperView) {
            ((CartStepperView) view).tvQuantity.setText(String.valueOf(((Event<QuantityChange>) value).peekContent().getQuantity()));
            return;
        }
        AddOnsStepperView stepperView = (AddOnsStepperView) view;
        int quantity = ((Event<QuantityChange>) value).peekContent().getQuantity();
        stepperView.tvQuantity.setText(String.valueOf(quantity));
        if (quantity == 0 && stepperView.isAddOn == 1) {
            stepperView.expandStepper();
        } else {
            stepperView.collapseStepper();
        }
    }
}
