/*
 * Debounced click on the iv_qr view, forwarded with that view to the carhop fragment's shared
 * onViewClicked handler.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QrClickListener extends DebouncingOnClickListener {
  public final CarhopFragment fragment;

  public QrClickListener(CarhopFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
