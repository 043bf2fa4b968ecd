/*
 * Debounced click listener set by the view binding on frame_use_my_location. Each click that
 * passes the debounce is forwarded to the fragment's onViewClicked together with the clicked view.
 */
package com.sydevan.me.ui.home.location.dinein;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FrameUseMyLocationClickListener extends DebouncingOnClickListener {

    public final DineInFragment fragment;

    public FrameUseMyLocationClickListener(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
