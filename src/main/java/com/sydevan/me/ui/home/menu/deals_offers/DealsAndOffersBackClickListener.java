/*
 * Hands a tap on the back icon to the fragment's onViewClicked along with the tapped view. The
 * debouncing base class filters out repeat clicks that come in quick succession.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DealsAndOffersBackClickListener extends DebouncingOnClickListener {
    public final DealsAndOffersFragment fragment;

    public DealsAndOffersBackClickListener(DealsAndOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
