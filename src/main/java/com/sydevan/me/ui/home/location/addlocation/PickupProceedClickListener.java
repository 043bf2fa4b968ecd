/*
 * Debounced click on the pickup proceed button, forwarded with that view to the carhop fragment's
 * shared onViewClicked handler.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PickupProceedClickListener extends DebouncingOnClickListener {
  public final CarhopFragment fragment;

  public PickupProceedClickListener(CarhopFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
