/*
 * Forwards a tap on the apply control to the fragment's shared onViewClicked handler and passes
 * along the tapped view. The debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DealsAndOffersApplyClickListener extends DebouncingOnClickListener {
    public final DealsAndOffersFragment fragment;

    public DealsAndOffersApplyClickListener(DealsAndOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
