package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the change-location button to the fragment's shared handler.
 * Repeat taps are filtered by the base class.
 */
public final class ChangeLocationClickListener extends DebouncingOnClickListener {
    public final LocationAddressBottomSheet target;

    public ChangeLocationClickListener(LocationAddressBottomSheet fragment) {
        this.target = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
