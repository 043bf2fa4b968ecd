/*
 * Connects EditCartFragment's list, header views and two buttons to an inflated layout and
 * releases them. The done and back buttons are found untyped so each can be cast into its field,
 * remembered here and given a debounced listener that calls onViewClicked. unbind nulls the
 * fragment's fields, detaches those two listeners and throws if called a second time.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class EditCartFragment_ViewBinding implements Unbinder {
  public EditCartFragment target;

  public View tvEditView;

  public View ivBackView;

  @UiThread
  public EditCartFragment_ViewBinding(final EditCartFragment target, View source) {
    this.target = target;

    View view;
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", AppCompatTextView.class);
    tvEditView = view;
    view.setOnClickListener(new EditCartFragment_ViewBinding$EditClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new EditCartFragment_ViewBinding$BackClickListener(target));
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", AppCompatTextView.class);
    target.tvNoOfCartItems = Utils.findRequiredViewAsType(source, R.id.tv_no_of_cart_items, "field 'tvNoOfCartItems'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails at the check above.
    this.target = null;

    target.rvCart = null;
    target.tvEdit = null;
    target.ivBack = null;
    target.tvCart = null;
    target.tvNoOfCartItems = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
