/*
 * Dialog callback that starts a call to the order's store when the negative action is chosen. The
 * positive action does nothing.
 */
package com.sydevan.me.ui.home.menu.track_order;

import com.sydevan.me.util.DialogHelper;

import app.core.data.util.tracking.analytics.CartTextFormatter;

public class StorePhoneListener implements DialogHelper.DialogActionListener {
  public final TrackOrderStatusFragment fragment;

  public StorePhoneListener(TrackOrderStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPositive() {
  }

  @Override
  public final void onNegative() {
    TrackOrderStatusFragment fragment = this.fragment;
    // Returns without calling if the order, its store or the store's first phone number is null or
    // empty.
    if (fragment.order == null || fragment.order.getStore() == null || CartTextFormatter.isEmpty(fragment.order.getStore().getPhone1()))
      return;
    fragment.host.callNumber(fragment.order.getStore().getPhone1());
  }
}
