/*
 * Forwards debounced taps on the orders entry to ProfileFragment.onViewClicked. It keeps no state
 * besides the fragment.
 */
package com.sydevan.me.ui.home.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OrdersClickListener extends DebouncingOnClickListener {
  public final ProfileFragment fragment;

  public OrdersClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
