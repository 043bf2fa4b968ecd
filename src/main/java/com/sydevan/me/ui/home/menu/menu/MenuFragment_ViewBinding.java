/*
 * Butter Knife binding for the menu screen fragment: it fills the fragment's view fields from the
 * layout and routes four taps to the fragment's onViewClicked. The constructor must run before the
 * fragment uses the fields. unbind then nulls the fields and removes the click listeners, using
 * the views it kept for that purpose.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;

public class MenuFragment_ViewBinding implements Unbinder {
  public MenuFragment target;

  /**
   * Views that received click listeners, kept so that unbind can remove those listeners.
   */
  public View megaMenuView;

  public View backView;

  public View viewCartView;

  public View searchView;

  /**
   * target is final so that the click handlers below can call it.
   */
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when its id is missing
    // from the layout.
    target.vpMenu = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'vpMenu'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tabLayout'", TabLayout.class);
    View view;
    // The mega menu view is both a field and a click source, so it is looked up once and then
    // cast; castView fails if the view is not an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tv_mega_menu, "field 'ivMegaMenu' and method 'onViewClicked'");
    target.ivMegaMenu = Utils.castView(view, R.id.tv_mega_menu, "field 'ivMegaMenu'", AppCompatTextView.class);
    this.megaMenuView = view;
    // Debouncing drops a tap that arrives right after another before clicks are enabled again.
    // Every handler passes the tapped view, so onViewClicked must tell the four apart by that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cart and the container are bound as ConstraintLayout, and a view of a different class at
    // those ids fails the cast.
    target.cvCart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cvCart'", ConstraintLayout.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", AppCompatTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvTotalPrice'", AppCompatTextView.class);
    target.tvAddToCrt = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCrt'", AppCompatTextView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", AppCompatImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.tvSaved = Utils.findRequiredViewAsType(source, R.id.tv_saved, "field 'tvSaved'", AppCompatTextView.class);
    target.tvItemsLabel = Utils.findRequiredViewAsType(source, R.id.tv_items_label, "field 'tvItemsLabel'", AppCompatTextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.clTermsCondition = Utils.findRequiredViewAsType(source, R.id.cl_lto_terms, "field 'clTermsCondition'", ConstraintLayout.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tv_know_more, "field 'tvKnowMore'", AppCompatTextView.class);
    target.consAddToCart = Utils.findRequiredViewAsType(source, R.id.cons_add_to_cart, "field 'consAddToCart'", ConstraintLayout.class);
    // Back, view cart and search are click sources only, and no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_view_cart, "method 'onViewClicked'");
    this.viewCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    this.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    MenuFragment target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMenu = null;
    target.tabLayout = null;
    target.ivMegaMenu = null;
    target.cvCart = null;
    target.tvItems = null;
    target.tvTotalPrice = null;
    target.tvAddToCrt = null;
    target.ivProductImage = null;
    target.container = null;
    target.tvSaved = null;
    target.tvItemsLabel = null;
    target.rvMenu = null;
    target.clTermsCondition = null;
    target.tvKnowMore = null;
    target.consAddToCart = null;

    // Removing the listeners stops taps from reaching a fragment whose fields are now null.
    this.megaMenuView.setOnClickListener(null);
    this.megaMenuView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.viewCartView.setOnClickListener(null);
    this.viewCartView = null;
    this.searchView.setOnClickListener(null);
    this.searchView = null;
  }
}
