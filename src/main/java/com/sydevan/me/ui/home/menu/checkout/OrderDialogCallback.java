/*
 * Coupon dialog actions: both buttons clear the fragment's couponDialog reference, and only the
 * negative one also tells the listener the dialog was dismissed, passing true.
 */
package com.sydevan.me.ui.home.menu.checkout;

import com.sydevan.me.util.DialogHelper;

public final class OrderDialogCallback implements DialogHelper.DialogActionListener {
    public final CheckOutFragment f;

    public OrderDialogCallback(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public void onPositive() {
        f.couponDialog = null;
    }

    @Override
    public void onNegative() {
        f.couponDialog = null;
        f.listener.onCouponDialogDismissed(true);
    }
}
