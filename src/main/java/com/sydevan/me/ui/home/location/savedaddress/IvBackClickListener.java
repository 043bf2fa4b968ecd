/*
 * Passes each click to SavedAddressFragment.onViewClicked with the clicked view; the debouncing
 * base class filters rapid repeats before doClick runs.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvBackClickListener extends DebouncingOnClickListener {
  public final SavedAddressFragment fragment;

  public IvBackClickListener(SavedAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClicked(p0);
  }
}
