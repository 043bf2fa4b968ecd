/*
 * Passes a click on the explore view, after DebouncingOnClickListener filters rapid repeats, to
 * the holder's shared onClick, unchanged.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExploreClickListener extends DebouncingOnClickListener {
  public final CommonEditCartViewHolder holder;

  public ExploreClickListener(CommonEditCartViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void doClick(View p0) {
    holder.onClick(p0);
  }
}
