/*
 * Debounced click listener set by the view binding on the manual input container. Each click that
 * passes the debounce is passed to the fragment's onViewClicked with the clicked view.
 */
package com.sydevan.me.ui.home.location.dinein;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ManualInputContainerClickListener extends DebouncingOnClickListener {

    public final DineInFragment fragment;

    public ManualInputContainerClickListener(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
