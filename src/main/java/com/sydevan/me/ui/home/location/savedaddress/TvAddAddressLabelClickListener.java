/*
 * Hands the clicked view to SavedAddressFragment.onViewClicked, which dispatches on its id;
 * ButterKnife's debouncing base class drops quick repeated clicks first.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvAddAddressLabelClickListener extends DebouncingOnClickListener {
  public final SavedAddressFragment fragment;

  public TvAddAddressLabelClickListener(SavedAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClicked(p0);
  }
}
