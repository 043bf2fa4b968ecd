/*
 * Handles the minus button for four stepper types, chosen by the runtime class of view. Anything
 * that is not a StepperView, CartStepperView or AddOnsStepperView is cast to AddToCartView. Each
 * branch reads the current quantity from the view's latest Event and lowers it by one only when it
 * is above zero. The first two types send a drop from 1 to 0 through the cart-remove dialog when
 * emptyDialogEnabled is set.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.custonviews.AddOnsStepperView;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.custonviews.CartQuantityListener;
import com.sydevan.me.ui.custonviews.CartStepperView;
import com.sydevan.me.ui.custonviews.StepperView;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.Event;

/**
 * Remove button of the stepper views: one less. Taking a cart stepper down from its last item
 * asks first when the empty dialog is enabled; the dialog's Yes lowers it.
 */
public class RemoveQuantityClickListener implements View.OnClickListener {
    public final Object view;
    public final int kind;

    public RemoveQuantityClickListener(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (view instanceof StepperView) {
            StepperView stepperView = (StepperView) view;
            int quantity = stepperView.quantitySubject.getValue().peekContent();
            // At quantity 1 with the dialog enabled, the dialog is shown with the stepper as its
            // listener instead of lowering. At 0 nothing happens.
            if (quantity == 1 && stepperView.emptyDialogEnabled) {
                DialogHelper.INSTANCE.showCartRemoveDialog(stepperView.getContext(), stepperView);
            } else if (quantity > 0) {
                stepperView.onNegative();
            }
        } else if (view instanceof CartStepperView) {
            CartStepperView stepperView = (CartStepperView) view;
            int quantity = stepperView.quantityObservable.getValue().peekContent().getQuantity();
            if (quantity == 1 && stepperView.emptyDialogEnabled) {
                DialogHelper.INSTANCE.showCartRemoveDialog(stepperView.getContext(), stepperView);
            } else if (quantity > 0) {
                // The new quantity goes through the min/max handler, together with a listener
                // built for the same value. For example, quantity 3 requests 2.
                stepperView.ltoMinMaxHandler.requestQuantityChange(new QuantityChange(quantity - 1, false),
                        new CartQuantityListener(stepperView, quantity - 1, false));
            }
        } else if (view instanceof AddOnsStepperView) {
            AddOnsStepperView stepperView = (AddOnsStepperView) view;
            int quantity = stepperView.quantityObservable.getValue().peekContent().getQuantity();
            if (quantity > 0) {
                // Add-ons never show the dialog. They emit the lowered quantity on their own
                // observable, with the flag set to true.
                stepperView.quantityObservable.onNext(new Event<>(new QuantityChange(quantity - 1, true)));
            }
        } else {
            AddToCartView addToCartView = (AddToCartView) view;
            int quantity = addToCartView.quantityObservable.getValue().peekContent().getQuantity();
            if (quantity > 0) {
                // For example, quantity 2 requests 1.
                addToCartView.requestQuantity(quantity - 1, true, false);
            }
        }
    }
}
