package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the cross icon of the address bottom sheet or the location screen
 * to that fragment's shared onViewClicked. Repeat taps are filtered by the base class.
 */
public final class CrossClickListener extends DebouncingOnClickListener {
    public final LocationAddressBottomSheet target;
    public final LocationFragment fragment;

    public CrossClickListener(LocationAddressBottomSheet fragment) {
        this.target = fragment;
        this.fragment = null;
    }

    public CrossClickListener(LocationFragment fragment) {
        this.target = null;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        if (target != null) target.onViewClicked(view);
        else fragment.onViewClicked(view);
    }
}
