/*
 * Forwards a debounced click on the explore-menu button to CartFragment.onViewClicked.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CartFragment_ViewBinding$ExploreMenuClickListener extends DebouncingOnClickListener {
  public final CartFragment fragment;

  public CartFragment_ViewBinding$ExploreMenuClickListener(CartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment receives the clicked view and switches on its id to choose the action.
    fragment.onViewClicked(view);
  }
}
