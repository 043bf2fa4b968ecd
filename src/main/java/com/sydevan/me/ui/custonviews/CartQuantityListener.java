/*
 * Shows a limit dialog or reports a quantity change for a CartStepperView, depending on which
 * callback the cart logic fires. onSuccess pushes a QuantityChange built from the quantity and
 * direction given at construction into the stepper's quantityObservable. onQuantityLimit builds a
 * centered dialog from the stepper's context. Its button and cancel listeners both receive the
 * stepper's cartTable and the same final message, so whatever they do afterwards uses the text the
 * user saw.
 */
package com.sydevan.me.ui.custonviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.App;
import com.sydevan.me.data.model.QuantityChange;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;

import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.CartDialogCancelListener;
import app.core.data.util.tracking.analytics.CartDialogClickListener;
import app.core.data.util.tracking.analytics.Localizer;

public final class CartQuantityListener implements AddToCartView.QuantityCallback {
    /**
     * Captured at construction so onSuccess reports exactly the change that was requested,
     * whatever the stepper's state is when the callback arrives.
     */
    public final CartStepperView stepperView;
    public final int quantity;
    public final boolean isAdding;

    public CartQuantityListener(CartStepperView stepperView, int quantity, boolean isAdding) {
        this.stepperView = stepperView;
        this.quantity = quantity;
        this.isAdding = isAdding;
    }

    @Override
    public void onQuantityLimit(int maxQuantity, String message, String quantity) {

        // String.replace swaps every occurrence of the placeholder passed in as quantity for the
        // formatted max; e.g. message "Max {q} items", quantity "{q}", maxQuantity 5 gives "Max 5
        // items". %d follows the default locale's digits.
        final String msg = message.replace(quantity, String.format("%d", maxQuantity));

        Context appContext = stepperView.getContext();
        CartTable cartTable = stepperView.cartTable;

        Dialog dialog = new Dialog(appContext);
        dialog.setContentView(R.layout.dialog_minimum_amount_cart);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        // Width is 90% of the screen width, truncated to int; a width of 1080 from getScreenWidth
        // gives 972.
        attrs.width = (int) (CommonUtils.getScreenWidth() * 0.9);
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrs);
        AppCompatTextView tvMessage = dialog.findViewById(R.id.tv_msg);
        AppCompatButton btnOk = dialog.findViewById(R.id.btn_explore_menu);
        AppCompatTextView tvDismiss = dialog.findViewById(R.id.tv_dismiss);
        AppCompatTextView tvHeader = dialog.findViewById(R.id.tv_header);
        tvDismiss.setVisibility(View.GONE);
        tvHeader.setText(appContext.getString(R.string.oops));
        tvMessage.setText(msg);

        tvDismiss.setVisibility(View.GONE);
        btnOk.setText(Localizer.getInstance(App.appContext).getString(R.string.ok_got_it));

        // The button and cancelling (back press, since the dialog is cancelable) go to separate
        // listeners, both built from the same cartTable and msg.
        btnOk.setOnClickListener(new CartDialogClickListener(cartTable, "CartScreen", msg, dialog, 2));
        dialog.setOnCancelListener(new CartDialogCancelListener(cartTable, msg));
        dialog.show();
    }

    @Override
    public void onSuccess() {
        // Emission happens only on this success path; the limit path shows a dialog and emits
        // nothing.
        Event<QuantityChange> quantityEvent = new Event<>(new QuantityChange(quantity, isAdding));
        stepperView.quantityObservable.onNext(quantityEvent);
    }

}
