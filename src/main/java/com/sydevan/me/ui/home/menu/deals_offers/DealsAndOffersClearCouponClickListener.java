/*
 * Routes a tap on the clear coupon icon to the fragment's onViewClicked and passes the view. Taps
 * that follow one another rapidly are dropped by the debouncing base class.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DealsAndOffersClearCouponClickListener extends DebouncingOnClickListener {
    public final DealsAndOffersFragment fragment;

    public DealsAndOffersClearCouponClickListener(DealsAndOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
