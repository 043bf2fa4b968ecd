/*
 * Passes a click on the edit icon, after DebouncingOnClickListener filters rapid repeats, to the
 * holder's shared onClick, unchanged.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditClickListener extends DebouncingOnClickListener {
  public final CommonEditCartViewHolder holder;

  public EditClickListener(CommonEditCartViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void doClick(View p0) {
    holder.onClick(p0);
  }
}
