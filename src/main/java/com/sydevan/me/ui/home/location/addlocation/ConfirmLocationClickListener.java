/*
 * Installed on the confirm-location button, it passes each click and its view to
 * LocationFragment.onViewClicked; the debouncing base class ignores a repeat click until the first
 * is handled.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmLocationClickListener
                extends DebouncingOnClickListener {
    public final LocationFragment fragment;

    public ConfirmLocationClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
