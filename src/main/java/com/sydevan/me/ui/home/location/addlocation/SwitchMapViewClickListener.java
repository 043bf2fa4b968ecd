/*
 * Debounced click on the map switch text view, forwarded with that view to the carhop fragment's
 * shared onViewClicked handler.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwitchMapViewClickListener extends DebouncingOnClickListener {
  public final CarhopFragment fragment;

  public SwitchMapViewClickListener(CarhopFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
