/*
 * Debounced click listener for the close icon of the promo-code sheet, which passes the clicked
 * view on to onViewClicked.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CrossClickListener extends DebouncingOnClickListener {
  public final PromoCodeDetailBottomSheet sheet;

  public CrossClickListener(PromoCodeDetailBottomSheet sheet) {
    this.sheet = sheet;
  }

  @Override public final void doClick(View view) {
    sheet.onViewClicked(view);
  }
}
