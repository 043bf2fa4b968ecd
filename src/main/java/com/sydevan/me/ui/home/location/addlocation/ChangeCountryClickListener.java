/*
 * Installed by LocationFragment_ViewBinding on the change-country button, it forwards each
 * debounced click and its view to LocationFragment.onViewClicked, which tells controls apart by
 * that view.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChangeCountryClickListener
                extends DebouncingOnClickListener {
    public final LocationFragment fragment;

    public ChangeCountryClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
