/*
 * Reloads the loyalty cart through the fragment's loyaltyRewards dependencies, then asks the
 * fragment's listener to refresh checkout, in that order.
 */
package com.sydevan.me.ui.home.menu.checkout;

public final class DelayedRefreshRunnable implements Runnable {
    public final CheckOutFragment fragment;

    public DelayedRefreshRunnable(CheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loyaltyRewards.getDependencies().reloadCart();
        fragment.listener.refreshCheckout();
    }
}
