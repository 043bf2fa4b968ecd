/*
 * Forwards a click on the login view to the fragment's onViewClicked, which opens login or the
 * menu depending on the user's login state.
 */
package com.sydevan.me.ui.home.profile.orders.orderhistory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginClickListener extends DebouncingOnClickListener {
  public final OrderHistoryFragment fragment;

  public LoginClickListener(OrderHistoryFragment orderHistoryFragment) {
    this.fragment = orderHistoryFragment;
  }

  @Override // butterknife.internal.DebouncingOnClickListener
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
