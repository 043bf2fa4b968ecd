package com.sydevan.me.ui.home.menu.checkout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the clicked view to the checkout fragment's onViewClicked. ButterKnife's shared debounce
 * flag discards repeat taps made within the same main-thread frame.
 */
public final class FoChangeClickListener extends DebouncingOnClickListener {
    public final CheckOutFragment fragment;

    public FoChangeClickListener(CheckOutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
