package com.sydevan.me.util;

import android.content.DialogInterface;

import com.sydevan.me.ui.home.menu.cart.CartCouponCallback;

/**
 * Dismiss listener for the cart bottom sheet.
 * <p>
 * When the sheet is dismissed without the user having tapped a button
 * (i.e. {@code handledFlags[0]} is still {@code false}), the "apply later"
 * callback is triggered.
 */
public final class CartDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Single-element array signalling whether the user tapped a button in
     * the cart sheet. When {@code true} the "apply later" callback is skipped.
     */
    public final boolean[] handledFlags;

    /**
     * Callback notified via {@link CartCouponCallback#onApplyLater()} when the sheet
     * is dismissed without a user action.
     */
    public final DialogHelper.StyleMarker callback;

    /**
     * Stored as DialogHelper.StyleMarker and cast back to CartCouponCallback on dismiss.
     */
    public CartDismissListener(boolean[] handledFlags, CartCouponCallback callback) {
        this.handledFlags = handledFlags;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // If the user tapped a button do nothing; otherwise default to "apply later"
        if (!handledFlags[0]) {
            ((CartCouponCallback) callback).onApplyLater();
        }
    }
}
