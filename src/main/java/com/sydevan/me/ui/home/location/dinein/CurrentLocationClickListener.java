/*
 * Debounced click listener set by the view binding on btn_use_my_current_location. A click that
 * passes the debounce calls the fragment's shared onViewClicked with the clicked view.
 */
package com.sydevan.me.ui.home.location.dinein;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CurrentLocationClickListener extends DebouncingOnClickListener {

    public final DineInFragment fragment;

    public CurrentLocationClickListener(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
