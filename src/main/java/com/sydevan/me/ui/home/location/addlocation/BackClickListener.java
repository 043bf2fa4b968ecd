package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the back icon of the carhop or the location screen, forwarded to that
 * fragment's shared onViewClicked.
 */
public final class BackClickListener extends DebouncingOnClickListener {
  public final CarhopFragment fragment;
  public final LocationFragment locationFragment;

  public BackClickListener(CarhopFragment fragment) {
    this.fragment = fragment;
    this.locationFragment = null;
  }

  public BackClickListener(LocationFragment fragment) {
    this.fragment = null;
    this.locationFragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    if (fragment != null) fragment.onViewClicked(view);
    else locationFragment.onViewClicked(view);
  }
}
