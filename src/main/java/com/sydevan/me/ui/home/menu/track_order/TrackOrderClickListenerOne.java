/*
 * Debounced click handler that forwards the clicked view to
 * TrackOrderStatusFragment.onViewClicked. Its only state is the fragment reference.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TrackOrderClickListenerOne extends DebouncingOnClickListener {
  public final TrackOrderStatusFragment fragment;

  public TrackOrderClickListenerOne(TrackOrderStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // The base class filters rapid repeat taps before this runs.
    fragment.onViewClicked(view);
  }
}
