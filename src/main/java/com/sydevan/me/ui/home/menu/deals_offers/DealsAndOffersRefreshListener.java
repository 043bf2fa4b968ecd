/*
 * Handles both actions of a dialog for a deals and offers fragment: the positive action calls
 * goBack on the fragment's host, and the negative action is left empty.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import com.sydevan.me.util.DialogHelper;

public final class DealsAndOffersRefreshListener implements DialogHelper.DialogActionListener {
    public final DealsAndOffersFragment fragment;

    public DealsAndOffersRefreshListener(DealsAndOffersFragment fragment) {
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
