/*
 * Passes the loyalty earning widget's terms-and-conditions click straight to the checkout
 * fragment's listener, with no handling of its own.
 */
package com.sydevan.me.ui.home.menu.checkout;

import com.sydevan.me.ui.home.menu.cart.viewholders.LoyaltyPotentialEarningWidgetViewHolder;

public final class LoyaltyTermsListener implements LoyaltyPotentialEarningWidgetViewHolder.TermsListener {
    public final CheckOutFragment f;

    public LoyaltyTermsListener(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public void termsConditionClicked() {
        f.listener.termsConditionClicked();
    }
}
