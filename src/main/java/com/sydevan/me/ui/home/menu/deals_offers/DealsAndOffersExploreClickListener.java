/*
 * Sends a tap on the explore text to the fragment's shared onViewClicked handler with the tapped
 * view. The debouncing base class suppresses quick repeat clicks.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DealsAndOffersExploreClickListener extends DebouncingOnClickListener {
    public final DealsAndOffersFragment fragment;

    public DealsAndOffersExploreClickListener(DealsAndOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
