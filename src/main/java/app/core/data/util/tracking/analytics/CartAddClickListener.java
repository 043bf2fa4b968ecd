package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.custonviews.CartQuantityListener;
import com.sydevan.me.ui.custonviews.CartStepperView;

/**
 * Add button of a CartStepperView: below its maximum, one more is proposed to the quantity
 * validator, which answers through a CartQuantityListener. At the limit the click does nothing.
 */
public final class CartAddClickListener implements View.OnClickListener {
    public final CartStepperView view;
    public final int kind;

    public CartAddClickListener(CartStepperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        int currentQuantity = view.quantityObservable.getValue().peekContent().getQuantity();
        if (currentQuantity < view.maxValue) {
            int newQuantity = currentQuantity + 1;
            view.ltoMinMaxHandler.requestQuantityChange(new QuantityChange(newQuantity, true), new CartQuantityListener(view, newQuantity, true));
        }
    }
}
