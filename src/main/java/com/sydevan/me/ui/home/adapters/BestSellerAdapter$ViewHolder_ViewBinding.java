/*
 * Connects the six view fields of the best-seller row holder to views in an inflated item layout,
 * and disconnects them again. The constructor looks up each id in source and casts it, so any
 * layout handed to the holder must contain all six ids with matching view types, or construction
 * throws. unbind then nulls the same fields, and can run only once per binding.
 */
package com.sydevan.me.ui.home.adapters;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class BestSellerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BestSellerAdapter.ViewHolder target;

  @UiThread
  public BestSellerAdapter$ViewHolder_ViewBinding(BestSellerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", AppCompatTextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", AppCompatTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.tvPriceCombined = Utils.findRequiredViewAsType(source, R.id.tv_price_combined, "field 'tvPriceCombined'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    BestSellerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvOrder = null;
    target.container = null;
    target.tvPriceCombined = null;
  }
}
