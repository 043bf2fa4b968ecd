package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the back icon, forwarded to the fragment's shared handler.
 */
public final class BackClickListener extends DebouncingOnClickListener {
  public final CarhopFragment fragment;

  public BackClickListener(CarhopFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
