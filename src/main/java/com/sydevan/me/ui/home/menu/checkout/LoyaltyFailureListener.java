/*
 * Loyalty failure dialog callbacks: the positive button makes the view model reload with true,
 * terms go to the fragment's listener, and the cross button does nothing.
 */
package com.sydevan.me.ui.home.menu.checkout;

import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener;

public final class LoyaltyFailureListener implements loyaltyFailureDialogListener {
    public final CheckOutFragment f;

    public LoyaltyFailureListener(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public void positiveButtonClicked() {
        f.checkoutViewModel.reload(true);
    }

    @Override
    public void crossButtonClicked() {}

    @Override
    public void termsConditionClicked() {
        f.listener.termsConditionClicked();
    }
}
