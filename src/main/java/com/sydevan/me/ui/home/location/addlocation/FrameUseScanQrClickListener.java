/*
 * Debounced click on the frame_use_scan_qr frame, forwarded with that view to the carhop
 * fragment's shared onViewClicked handler.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FrameUseScanQrClickListener extends DebouncingOnClickListener {
  public final CarhopFragment fragment;

  public FrameUseScanQrClickListener(CarhopFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
