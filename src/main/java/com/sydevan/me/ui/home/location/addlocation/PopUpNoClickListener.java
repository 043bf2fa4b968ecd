/*
 * Installed on the "no" button of the no-result popup, it forwards each debounced click and its
 * view to LocationFragment.onViewClicked.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PopUpNoClickListener
                extends DebouncingOnClickListener {
    public final LocationFragment fragment;

    public PopUpNoClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
