/*
 * Debounced click listener set by the view binding on the ll_use_my_location layout. Each click
 * that passes the debounce is forwarded to the fragment's onViewClicked with that view.
 */
package com.sydevan.me.ui.home.location.dinein;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UseMyLocationClickListener extends DebouncingOnClickListener {

    public final DineInFragment fragment;

    public UseMyLocationClickListener(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
