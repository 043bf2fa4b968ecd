/*
 * Click handler for the view kept as loginView. The debouncing base class filters rapid repeat
 * clicks, then passes the view to the fragment's shared onViewClicked(View).
 */
package com.sydevan.me.ui.home.sidemenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SideMenuBaseFragment_ViewBinding$LoginClickListener extends DebouncingOnClickListener {
  public final SideMenuBaseFragment fragment;

  public SideMenuBaseFragment_ViewBinding$LoginClickListener(SideMenuBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.onViewClicked(p0);
  }
}
