/*
 * The base binding's constructor binds its views first, and this one then adds four fields and
 * three click sources on the same fragment. unbind runs the other way round: it clears its own
 * fields and listeners, then calls the base unbind, and may run only once.
 */
package com.sydevan.me.ui.home.menu.menudetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;
import com.sydevan.me.ui.MenuBaseFragment_ViewBinding;

/**
 * Adds the product screen's own views and its three clicks (add to cart, view cart, reset; all to
 * onViewClicked) to the base detail binding.
 */
public class CustomizeItemsFragmentMenu_ViewBinding extends MenuBaseFragment_ViewBinding {
  /**
   * Kept in a field of its own, apart from whatever the base binding holds, so this class can
   * guard and clear its share independently.
   */
  public CustomizeItemsFragmentMenu target2;

  public View addToCartView;

  public View viewCartView;

  public View resetView;

  /**
   * source must contain every id below as well as those the base needs; a missing one throws
   * IllegalStateException from inside the constructor.
   */
  public CustomizeItemsFragmentMenu_ViewBinding(final CustomizeItemsFragmentMenu target, View source) {
    super(target, source);
    this.target2 = target;

    target.rvMenuDetail = Utils.findRequiredViewAsType(source, R.id.rv_menu_detail, "field 'rvMenuDetail'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_customization, "field 'tabLayout'", TabLayout.class);
    target.consAddToCart = Utils.findRequiredViewAsType(source, R.id.cons_add_to_cart, "field 'consAddToCart'", ConstraintLayout.class);
    target.tvSaved = Utils.findRequiredViewAsType(source, R.id.tv_saved, "field 'tvSaved'", AppCompatTextView.class);
    // One debounced listener serves all three views; the view passed to onViewClicked is what
    // tells them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    addToCartView = Utils.findRequiredView(source, R.id.tv_add_to_cart, "method 'onViewClicked'");
    addToCartView.setOnClickListener(click);
    viewCartView = Utils.findRequiredView(source, R.id.cl_view_cart, "method 'onViewClicked'");
    viewCartView.setOnClickListener(click);
    resetView = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    CustomizeItemsFragmentMenu target = this.target2;
    // A second unbind throws here, before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.rvMenuDetail = null;
    target.tabLayout = null;
    target.consAddToCart = null;
    target.tvSaved = null;

    addToCartView.setOnClickListener(null);
    addToCartView = null;
    viewCartView.setOnClickListener(null);
    viewCartView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    // Runs last, after this class's fields and listeners are gone, so the base clears only what it
    // set itself.
    super.unbind();
  }
}
