package com.sydevan.me.util;

import android.content.DialogInterface;

import com.sydevan.me.ui.home.menu.checkout.DeliveryTimeListener;

/**
 * Dismiss listener for the checkout bottom sheet.
 * <p>
 * When the sheet is dismissed, the callback is present and
 * {@code DialogHelper.doNotAskAgain} is not set, this listener calls
 * {@link DeliveryTimeListener#selectNowDelivery()}.
 */
public final class CheckoutDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Callback to the checkout screen; its {@code selectNowDelivery()} method
     * is called when the sheet is dismissed.
     */
    public final DialogHelper.ViewMarker callback;

    public CheckoutDismissListener(DeliveryTimeListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Once a time has been submitted (doNotAskAgain set), dismissing no longer resets to
        // now-delivery; the static flag persists across sheets.
        if (callback != null && !DialogHelper.doNotAskAgain) {
            ((DeliveryTimeListener) callback).selectNowDelivery();
        }
    }
}
