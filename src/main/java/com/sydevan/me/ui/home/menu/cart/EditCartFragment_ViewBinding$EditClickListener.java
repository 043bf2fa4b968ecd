/*
 * Forwards a debounced click on the done button to EditCartFragment.onViewClicked, which writes
 * pending edits and goes back.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditCartFragment_ViewBinding$EditClickListener extends DebouncingOnClickListener {
  public final EditCartFragment fragment;

  public EditCartFragment_ViewBinding$EditClickListener(EditCartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment tells this button from back only by the view's id.
    fragment.onViewClicked(view);
  }
}
