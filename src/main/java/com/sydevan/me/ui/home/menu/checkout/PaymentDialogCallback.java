/*
 * Payment dialog callback whose positive button does nothing and whose negative button tells the
 * fragment's listener the payment dialog was dismissed.
 */
package com.sydevan.me.ui.home.menu.checkout;

import com.sydevan.me.util.DialogHelper;

public final class PaymentDialogCallback implements DialogHelper.DialogActionListener {
    public final CheckOutFragment f;

    public PaymentDialogCallback(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        f.listener.onPaymentDialogDismissed();
    }
}
