/*
 * Forwards a click to SavedAddressFragment.onViewClicked, where this view's id takes the
 * open-location branch; the base class debounces rapid repeated clicks.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvCurrentLocClickListener extends DebouncingOnClickListener {
  public final SavedAddressFragment fragment;

  public TvCurrentLocClickListener(SavedAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClicked(p0);
  }
}
