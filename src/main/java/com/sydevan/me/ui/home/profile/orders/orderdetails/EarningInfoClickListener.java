/*
 * Opens the loyalty earning info popup anchored on the fragment's earning info icon. The popup is
 * filled with the potential-earning description from the fragment's loyalty view model, and a
 * terms-and-conditions tap inside it is passed on to the fragment's host.
 */
package com.sydevan.me.ui.home.profile.orders.orderdetails;

import android.view.View;

import com.sydevan.me.ui.home.menu.cart.viewholders.LoyaltyPotentialEarningWidgetViewHolder;
import com.sydevan.me.util.DialogHelper;

public final class EarningInfoClickListener implements View.OnClickListener {

    private final OrderDetailsFragment fragment;

    public EarningInfoClickListener(OrderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Copied into a local so the anonymous terms listener below captures it.
        OrderDetailsFragment fragment = this.fragment;

        DialogHelper.showLoyaltyInfoPopup(fragment.ivEarningInfo,
                fragment.loyaltyOfferViewModel.getPotentialEarningPopUpDesc(),
                new LoyaltyPotentialEarningWidgetViewHolder.TermsListener() {
                    @Override
                    public void termsConditionClicked() {
                        fragment.host.termsConditionClicked();
                    }
                });
    }
}
