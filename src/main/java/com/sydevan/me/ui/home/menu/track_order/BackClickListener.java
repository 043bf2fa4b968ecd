/*
 * Debounced click listener that hands the clicked view to TrackOrderFragment.onViewClicked; the
 * fragment's view binding installs it on the back icon.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final TrackOrderFragment fragment;

    public BackClickListener(TrackOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
