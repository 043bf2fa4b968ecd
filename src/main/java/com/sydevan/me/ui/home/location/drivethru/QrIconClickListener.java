/*
 * Click listener for the iv_qr icon that forwards each click, with the clicked view, to
 * DriveThruFragment.onViewClicked; the debouncing base class drops a repeat tap that arrives
 * before it re-arms.
 */
package com.sydevan.me.ui.home.location.drivethru;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QrIconClickListener extends DebouncingOnClickListener {
      public final DriveThruFragment fragment;

      public QrIconClickListener(DriveThruFragment fragment) {
        this.fragment = fragment;
      }

      @Override
      public final void doClick(View view) {
        fragment.onViewClicked(view);
      }
    }
