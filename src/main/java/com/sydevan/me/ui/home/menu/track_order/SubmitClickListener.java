/*
 * Debounced click listener that passes the clicked view to TrackOrderFragment.onViewClicked; the
 * fragment's view binding attaches it to the submit button.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
    public final TrackOrderFragment fragment;

    public SubmitClickListener(TrackOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
