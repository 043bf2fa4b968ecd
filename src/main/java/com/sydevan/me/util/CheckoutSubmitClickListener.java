package com.sydevan.me.util;

import android.view.View;

import com.sydevan.me.ui.home.menu.checkout.DeliveryTimeListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.data.util.tracking.analytics.CartTextFormatter;

/**
 * Click listener for the "Submit" button inside the checkout bottom sheet.
 * <p>
 * When a value has been cached in {@code DialogHelper.cachedValue} and the
 * callback is present it:
 * <ol>
 *   <li>Sets {@code doNotAskAgain = true}.</li>
 *   <li>Calls {@link DeliveryTimeListener#onTimeSelected} with the cached value.</li>
 *   <li>Cancels the sheet.</li>
 * </ol>
 */
public final class CheckoutSubmitClickListener implements View.OnClickListener {

    /**
     * Callback to the checkout screen; notified with the cached value via
     * {@link DeliveryTimeListener#onTimeSelected}.
     */
    public final DialogHelper.ViewMarker callback;

    /** The checkout bottom sheet to cancel after handing off the value. */
    public final BottomSheetDialog dialog;

    public CheckoutSubmitClickListener(DeliveryTimeListener callback, BottomSheetDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only proceed when a value has been cached (non-empty)
        if (!CartTextFormatter.isEmpty(DialogHelper.cachedValue)) {
            if (callback != null) {
                // Set before cancel so the dismiss that follows sees it and skips the now-delivery
                // fallback.
                DialogHelper.doNotAskAgain = true;
                ((DeliveryTimeListener) callback).onTimeSelected(DialogHelper.cachedValue);
                // With a null callback the sheet stays open and the tap has no effect.
                dialog.cancel();
            }
        }
    }
}
