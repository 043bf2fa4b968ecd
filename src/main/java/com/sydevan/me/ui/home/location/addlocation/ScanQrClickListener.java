/*
 * Debounced click on the tv_scan_qr text view, forwarded with that view to the carhop fragment's
 * shared onViewClicked handler.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ScanQrClickListener extends DebouncingOnClickListener {
  public final CarhopFragment fragment;

  public ScanQrClickListener(CarhopFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
