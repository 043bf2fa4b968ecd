/*
 * Connects CartFragment's view fields and click handlers to an inflated layout and later releases
 * them. The constructor looks up each required view by id, checks its type and stores it in the
 * fragment. Five clickable views also get a debounced listener that calls onViewClicked, and those
 * five are kept in this object's own fields so unbind can detach their listeners. unbind works
 * once: it nulls target first, so a second call throws.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.oman.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which marks the bindings as cleared.
   */
  public CartFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the four View fields below serve
   * the same purpose.
   */
  public View tvEditView;

  public View ivBackView;

  public View tvExploreMenuView;

  public View tvAddToCartView;

  public View clViewCartView;

  /**
   * Must run on the main thread with source already holding every listed id; a missing id or a
   * view of another type throws, and the quoted text names the field in that error.
   */
  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.rlCartContainer = Utils.findRequiredViewAsType(source, R.id.rl_cart_container, "field 'rlCartContainer'", RelativeLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    // Clickable views are found untyped first so one reference can be cast into the fragment
    // field, kept for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", AppCompatTextView.class);
    tvEditView = view;
    view.setOnClickListener(new CartFragment_ViewBinding$EditClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new CartFragment_ViewBinding$BackClickListener(target));
    // Display-only views need no listener, so lookup and cast happen in one step.
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", AppCompatTextView.class);
    target.tvNoOfCartItems = Utils.findRequiredViewAsType(source, R.id.tv_no_of_cart_items, "field 'tvNoOfCartItems'", AppCompatTextView.class);
    target.ivItemNotFound = Utils.findRequiredViewAsType(source, R.id.iv_item_not_found, "field 'ivItemNotFound'", AppCompatImageView.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'tvErrorTitle'", AppCompatTextView.class);
    target.tvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'tvErrorDesc'", AppCompatTextView.class);
    target.clEmptyErrorContainer = Utils.findRequiredViewAsType(source, R.id.cl_empty_error_container, "field 'clEmptyErrorContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_explore_menu, "field 'tvExploreMenu' and method 'onViewClicked'");
    target.tvExploreMenu = Utils.castView(view, R.id.tv_explore_menu, "field 'tvExploreMenu'", AppCompatButton.class);
    tvExploreMenuView = view;
    view.setOnClickListener(new CartFragment_ViewBinding$ExploreMenuClickListener(target));
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
    target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", AppCompatTextView.class);
    tvAddToCartView = view;
    view.setOnClickListener(new CartFragment_ViewBinding$AddToCartClickListener(target));
    target.clCart = Utils.findRequiredViewAsType(source, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
    target.tvSaved = Utils.findRequiredViewAsType(source, R.id.tv_saved, "field 'tvSaved'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_view_cart, "field 'clViewCart' and method 'onViewClicked'");
    target.clViewCart = Utils.castView(view, R.id.cl_view_cart, "field 'clViewCart'", ConstraintLayout.class);
    clViewCartView = view;
    view.setOnClickListener(new CartFragment_ViewBinding$ViewCartClickListener(target));
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.tvItemsLabel = Utils.findRequiredViewAsType(source, R.id.tv_items_label, "field 'tvItemsLabel'", AppCompatTextView.class);
    target.tvMov = Utils.findRequiredViewAsType(source, R.id.tv_mov, "field 'tvMov'", AppCompatTextView.class);
    target.consAddToCart = Utils.findRequiredViewAsType(source, R.id.cons_add_to_cart, "field 'consAddToCart'", ConstraintLayout.class);
  }

  /**
   * Drops the fragment's view references and detaches the five click listeners; calling it after
   * an earlier unbind throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call stops at the null check above.
    this.target = null;

    target.rlCartContainer = null;
    target.rvCart = null;
    target.tvEdit = null;
    target.ivBack = null;
    target.tvCart = null;
    target.tvNoOfCartItems = null;
    target.ivItemNotFound = null;
    target.tvErrorTitle = null;
    target.tvErrorDesc = null;
    target.clEmptyErrorContainer = null;
    target.tvExploreMenu = null;
    target.ivProductImage = null;
    target.tvItems = null;
    target.tvPrice = null;
    target.tvAddToCart = null;
    target.clCart = null;
    target.tvSaved = null;
    target.clViewCart = null;
    target.shimmerFrameLayout = null;
    target.tvItemsLabel = null;
    target.tvMov = null;
    target.consAddToCart = null;

    // Each listener holds a reference to the fragment, so removing it from the view keeps the view
    // from pointing back at the fragment.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExploreMenuView.setOnClickListener(null);
    tvExploreMenuView = null;
    tvAddToCartView.setOnClickListener(null);
    tvAddToCartView = null;
    clViewCartView.setOnClickListener(null);
    clViewCartView = null;
  }
}
