/*
 * Handles clicks on the row's delete icon by handing each click that the debouncing base class
 * lets through to the holder's onClick.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CartMenuDeleteClickListener extends DebouncingOnClickListener {
  public final CartMenuItemViewHolder holder;

  public CartMenuDeleteClickListener(CartMenuItemViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void doClick(View p0) {
    holder.onClick(p0);
  }
}
