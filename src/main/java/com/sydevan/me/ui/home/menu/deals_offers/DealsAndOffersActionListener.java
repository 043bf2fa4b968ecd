/*
 * Forwards a deals and offers dialog's actions to the fragment given at construction: the positive
 * action calls goBack on that fragment's host, and the negative action does nothing.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import com.sydevan.me.util.DialogHelper;

public final class DealsAndOffersActionListener implements DialogHelper.DialogActionListener {
    public final DealsAndOffersFragment fragment;

    public DealsAndOffersActionListener(DealsAndOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositive() {
        this.fragment.host.goBack();
    }

    @Override
    public final void onNegative() {
    }
}
