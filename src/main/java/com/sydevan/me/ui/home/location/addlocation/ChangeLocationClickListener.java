package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the change-location button of the address bottom sheet or the location screen
 * to that fragment's shared onViewClicked. Repeat taps are filtered by the base class.
 */
public final class ChangeLocationClickListener extends DebouncingOnClickListener {
    public final LocationAddressBottomSheet target;
    public final LocationFragment fragment;

    public ChangeLocationClickListener(LocationAddressBottomSheet fragment) {
        this.target = fragment;
        this.fragment = null;
    }

    public ChangeLocationClickListener(LocationFragment fragment) {
        this.target = null;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        if (target != null) target.onViewClicked(view);
        else fragment.onViewClicked(view);
    }
}
