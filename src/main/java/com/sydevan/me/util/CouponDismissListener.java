/*
 * Dismiss listener that reports a dialog's closing to a DialogActionListener.
 */
package com.sydevan.me.util;

import android.content.DialogInterface;

public final class CouponDismissListener implements DialogInterface.OnDismissListener {

    public final DialogHelper.DialogActionListener callback;

    /**
     * Set to false in the constructor and never changed, so onDismiss always calls onNegative.
     */
    public final boolean cancelled;

    public CouponDismissListener(DialogHelper.DialogActionListener callback) {
        this.cancelled = false;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (cancelled) {
            callback.onPositive();
        } else {
            callback.onNegative();
        }
    }

}
