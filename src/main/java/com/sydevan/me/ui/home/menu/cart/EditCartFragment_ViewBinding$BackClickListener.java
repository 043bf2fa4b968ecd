/*
 * Forwards a debounced click on the back button to EditCartFragment.onViewClicked, which writes
 * pending edits and goes back.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditCartFragment_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  public final EditCartFragment fragment;

  public EditCartFragment_ViewBinding$BackClickListener(EditCartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The view is passed unchanged so the fragment can switch on its id.
    fragment.onViewClicked(view);
  }
}
