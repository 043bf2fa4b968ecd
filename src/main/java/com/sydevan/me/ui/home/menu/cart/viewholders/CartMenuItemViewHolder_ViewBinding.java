/*
 * Fills CartMenuItemViewHolder's view fields and attaches a debouncing click listener to each of
 * the delete icon, the remove-item view and the explore view. Each listener forwards to the
 * holder's onClick. The three clickable views are also kept here, so unbind can detach their
 * listeners as well as clear the holder's fields.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevan.me.ui.custonviews.CartStepperView;
import com.kfc.oman.R;

public class CartMenuItemViewHolder_ViewBinding implements Unbinder {
  public CartMenuItemViewHolder target;

  public View ivDeleteView;

  public View tvRemoveItemView;

  public View tvExploreView;

  public CartMenuItemViewHolder_ViewBinding(final CartMenuItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The delete icon is both a field and a click target, so it is found once as a plain View and
    // then cast to the field's class.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new CartMenuDeleteClickListener(target));
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvLatestPrice = Utils.findRequiredViewAsType(source, R.id.tv_latest_price, "field 'tvLatestPrice'", AppCompatTextView.class);
    target.tvOrignalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orignal_price, "field 'tvOrignalPrice'", AppCompatTextView.class);
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", CartStepperView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", AppCompatTextView.class);
    // tv_remove_item and tv_explore have no holder field, and only this binding keeps them, for
    // detaching in unbind.
    view = Utils.findRequiredView(source, R.id.tv_remove_item, "method 'onClick'");
    tvRemoveItemView = view;
    view.setOnClickListener(new CartMenuRemoveClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_explore, "method 'onClick'");
    tvExploreView = view;
    view.setOnClickListener(new CartMenuExploreClickListener(target));
  }

  @Override
  public void unbind() {
    CartMenuItemViewHolder target = this.target;
    // A second unbind throws here. The view references below need no check, because the
    // constructor sets them whenever it sets target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.ivProductImage = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvLatestPrice = null;
    target.tvOrignalPrice = null;
    target.tvAddToCart = null;
    target.tvText = null;

    // Removing the listeners drops the views' references to the holder that those listeners
    // carried.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvRemoveItemView.setOnClickListener(null);
    tvRemoveItemView = null;
    tvExploreView.setOnClickListener(null);
    tvExploreView = null;
  }
}
