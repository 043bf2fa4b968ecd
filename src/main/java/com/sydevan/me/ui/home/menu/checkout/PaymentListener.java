/*
 * Receives payment sheet results for the checkout fragment. A selected method is shown first and
 * then sent either to the Google Pay pre-check or to card handling. Removing a BIN discount hides
 * its label and posts a true success event on the loyalty rewards.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.view.View;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.savedcards.SavedCard;

public final class PaymentListener implements DialogHelper.SheetCallback {
    public final CheckOutFragment fragment;

    public PaymentListener(CheckOutFragment f) {
        this.fragment = f;
    }

    @Override
    public void onPaymentMethodSelected(MethodsData paymentName, SavedCard savedCard, boolean b) {
        // Nothing happens without a live activity and a view, since showing the method updates the
        // fragment's views.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getView() == null) {
            return;
        }
        fragment.showSelectedPaymentMethod(paymentName, savedCard, b);
        // The Google Pay method id is read from preferences and is 5 when unset; a match runs the
        // pre-check and skips card handling.
        if (paymentName != null && paymentName.getId() == PrefManager.getInstance().preferences.getInt("GOOGLE_PAY_ID", 5)) {
            fragment.preCheckGooglePay();
            return;
        }
        // Card handling also needs a live activity and the fragment to be added.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        } else if (!fragment.isAdded()) {
            return;
        }

        // Card handling needs both the payment button view and a chosen method; a null method
        // stops here after being shown.
        if (fragment.clMakePayment != null && paymentName != null) {
            fragment.handleCardPayment(savedCard, paymentName);
        }
    }

    @Override
    public void onBinDiscountRemoved() {
        // Each step is guarded, so a missing label or rewards object is simply skipped.
        if (fragment.tvBinDiscount != null) {
            fragment.tvBinDiscount.setVisibility(View.GONE);
        }
        if (fragment.loyaltyRewards != null) {
            fragment.loyaltyRewards.getSuccessEvent().postValue(new Event<>(true));
        }
    }
}
