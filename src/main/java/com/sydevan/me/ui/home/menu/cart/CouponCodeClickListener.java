/*
 * Debounced click listener for the coupon code text of the promo-code sheet, which passes the
 * clicked view on to the sheet's onViewClicked.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CouponCodeClickListener extends DebouncingOnClickListener {
  public final PromoCodeDetailBottomSheet sheet;

  public CouponCodeClickListener(PromoCodeDetailBottomSheet sheet) {
    this.sheet = sheet;
  }

  @Override public final void doClick(View view) {
    sheet.onViewClicked(view);
  }
}
