/*
 * Click listener for the view with id mapViewContainer that forwards each click, with the clicked
 * view, to DriveThruFragment.onViewClicked; the debouncing base class drops a repeat tap arriving
 * before it re-arms.
 */
package com.sydevan.me.ui.home.location.drivethru;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwitchMapViewClickListener extends DebouncingOnClickListener {
      public final DriveThruFragment fragment;

      public SwitchMapViewClickListener(DriveThruFragment fragment) {
        this.fragment = fragment;
      }

      @Override
      public final void doClick(View view) {
        fragment.onViewClicked(view);
      }
    }
