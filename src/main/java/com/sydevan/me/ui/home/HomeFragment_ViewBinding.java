/*
 * Binds the home screen's views from an inflated layout into a HomeFragment and routes their
 * clicks. It extends the side-menu binding, so the base class binds its own views first. The
 * constructor looks up each view by resource id and casts it into the fragment's field. For
 * clickable views it also keeps the view in a field of this class and attaches a debounced
 * listener that calls onViewsClicked with the clicked view, so that one handler must tell the
 * views apart by id. unbind must run once, after the constructor: it clears the fragment's fields,
 * detaches every listener, then lets the base class unbind.
 */
package com.sydevan.me.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydevan.me.ui.home.sidemenu.SideMenuBaseFragment_ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;

public class HomeFragment_ViewBinding extends SideMenuBaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled. unbind sets it to null and uses that null to detect a
   * second call.
   */
  public HomeFragment target;

  /**
   * Each View field of this class holds a clickable view only so unbind can remove its listener;
   * the fragment itself gets the typed reference.
   */
  public View tagView;

  public View addressView;

  public View menuView;

  public View changeLocationView;

  public View cartView;

  public View deliverToView;

  public View promoCloseView;

  public View promoView;

  public View toolbarView;

  public View retryView;

  public View scanQrView;

  public View homeNotiView;

  public View orderModeHeaderView;

  public View orderModeFooterView;

  // The fragment's root view itself
  public View rootView;

  /**
   * countryNameView, flagView and changeCountryView have no matching fragment field and are held
   * here only for listener cleanup.
   */
  public View countryNameView;

  public View flagView;

  public View changeCountryView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // Base bindings come first, so the fragment's side-menu fields are set before any of the home
    // views below.
    super(target, source);

    this.target = target;

    // Reused for each lookup. findRequiredView throws IllegalStateException, with the quoted
    // description in its message, when an id is missing from source, so a layout lacking any of
    // these ids fails at bind time rather than later with a null field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewsClicked'");
    // castView throws IllegalStateException if the found view is not an AppCompatTextView, so
    // tv_tag must be declared with that class or a subclass in the layout.
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", AppCompatTextView.class);
    tagView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous click, so a fast double tap calls onViewsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAdress' and method 'onViewsClicked'");
    target.tvAdress = Utils.castView(view, R.id.tv_address, "field 'tvAdress'", AppCompatTextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewsClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no field in this class; only the
    // fragment keeps them.
    target.frameDeliveryType = Utils.findRequiredViewAsType(source, R.id.frame_delivery_type, "field 'frameDeliveryType'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change_location, "field 'btnChangeLocation' and method 'onViewsClicked'");
    target.btnChangeLocation = Utils.castView(view, R.id.btn_change_location, "field 'btnChangeLocation'", AppCompatButton.class);
    changeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fb_cart, "field 'fbCart' and method 'onViewsClicked'");
    target.fbCart = Utils.castView(view, R.id.fb_cart, "field 'fbCart'", FloatingActionButton.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deliver_to, "field 'tvDeliverTo' and method 'onViewsClicked'");
    target.tvDeliverTo = Utils.castView(view, R.id.tv_deliver_to, "field 'tvDeliverTo'", AppCompatTextView.class);
    deliverToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.ivPromoBanner = Utils.findRequiredViewAsType(source, R.id.iv_promo_banner, "field 'ivPromoBanner'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_promo_close, "field 'ivPromoClose' and method 'onViewsClicked'");
    target.ivPromoClose = Utils.castView(view, R.id.iv_promo_close, "field 'ivPromoClose'", AppCompatImageView.class);
    promoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_promo, "field 'clPromo' and method 'onViewsClicked'");
    target.clPromo = Utils.castView(view, R.id.cl_promo, "field 'clPromo'", ConstraintLayout.class);
    promoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_toolbar, "field 'clToolbar' and method 'onViewsClicked'");
    target.clToolbar = Utils.castView(view, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.rlNoInternetError = Utils.findRequiredViewAsType(source, R.id.rl_no_internet_error, "field 'rlNoInternetError'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewsClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", AppCompatButton.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.tbDeliveryType = Utils.findRequiredViewAsType(source, R.id.tb_delivery_type, "field 'tbDeliveryType'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_scan_qr, "field 'clScanQR' and method 'onViewsClicked'");
    target.clScanQR = Utils.castView(view, R.id.cl_scan_qr, "field 'clScanQR'", ConstraintLayout.class);
    scanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    // The layout must declare a TabLayout under ll_floating_menu, or the cast fails at bind time.
    target.tbFloatingMenu = Utils.findRequiredViewAsType(source, R.id.ll_floating_menu, "field 'tbFloatingMenu'", TabLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.consContent = Utils.findRequiredViewAsType(source, R.id.cons_content, "field 'consContent'", ConstraintLayout.class);
    target.ivHomeNoti = Utils.findRequiredViewAsType(source, R.id.iv_home_noti, "field 'ivHomeNoti'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_home_noti, "field 'clHomeNoti' and method 'onViewsClicked'");
    target.clHomeNoti = Utils.castView(view, R.id.cl_home_noti, "field 'clHomeNoti'", ConstraintLayout.class);
    homeNotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_mode_not_available_header, "field 'rlOrderModeNotAvailableHeader' and method 'onViewsClicked'");
    target.rlOrderModeNotAvailableHeader = Utils.castView(view, R.id.rl_order_mode_not_available_header, "field 'rlOrderModeNotAvailableHeader'", LinearLayout.class);
    orderModeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    // The footer id binds to field rlOrderModeNotAvailable while the header keeps its own field;
    // both are LinearLayout and both route to onViewsClicked.
    view = Utils.findRequiredView(source, R.id.rl_order_mode_not_available_footer, "field 'rlOrderModeNotAvailable' and method 'onViewsClicked'");
    target.rlOrderModeNotAvailable = Utils.castView(view, R.id.rl_order_mode_not_available_footer, "field 'rlOrderModeNotAvailable'", LinearLayout.class);
    orderModeFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    target.ivOrderModeNotAvailable = Utils.findRequiredViewAsType(source, R.id.iv_order_mode_not_available, "field 'ivOrderModeNotAvailable'", AppCompatImageView.class);
    target.tvOrderModeNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_order_mode_not_available, "field 'tvOrderModeNotAvailable'", AppCompatTextView.class);
    // The root view's click goes to onViewClicked with no argument, a different handler from the
    // one every child view uses.
    rootView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three views are looked up only for their clicks: nothing is assigned to the fragment,
    // and the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_country_name, "method 'onViewsClicked'");
    countryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flag, "method 'onViewsClicked'");
    flagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_country, "method 'onViewsClicked'");
    changeCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    HomeFragment target = this.target;
    // A second call throws here instead of dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing steps, so even if a later step throws, another call stops at the
    // check above.
    this.target = null;

    // The fragment stops holding views of this layout; code in it that touches these fields needs
    // a new binding first.
    target.tvTag = null;
    target.tvAdress = null;
    target.ivMenu = null;
    target.frameDeliveryType = null;
    target.btnChangeLocation = null;
    target.rvHome = null;
    target.fbCart = null;
    target.tvCartCount = null;
    target.tvDeliverTo = null;
    target.ivPromoBanner = null;
    target.ivPromoClose = null;
    target.clPromo = null;
    target.clToolbar = null;
    target.rlNoInternetError = null;
    target.btnRetry = null;
    target.tbDeliveryType = null;
    target.clScanQR = null;
    target.tbFloatingMenu = null;
    target.shimmerFrameLayout = null;
    target.consContent = null;
    target.ivHomeNoti = null;
    target.clHomeNoti = null;
    target.rlOrderModeNotAvailableHeader = null;
    target.rlOrderModeNotAvailable = null;
    target.ivOrderModeNotAvailable = null;
    target.tvOrderModeNotAvailable = null;

    // Removing each listener drops the anonymous class that captures target, so views that outlive
    // the binding no longer reach the fragment.
    tagView.setOnClickListener(null);
    tagView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    changeLocationView.setOnClickListener(null);
    changeLocationView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    deliverToView.setOnClickListener(null);
    deliverToView = null;
    promoCloseView.setOnClickListener(null);
    promoCloseView = null;
    promoView.setOnClickListener(null);
    promoView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    scanQrView.setOnClickListener(null);
    scanQrView = null;
    homeNotiView.setOnClickListener(null);
    homeNotiView = null;
    orderModeHeaderView.setOnClickListener(null);
    orderModeHeaderView = null;
    orderModeFooterView.setOnClickListener(null);
    orderModeFooterView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    countryNameView.setOnClickListener(null);
    countryNameView = null;
    flagView.setOnClickListener(null);
    flagView = null;
    changeCountryView.setOnClickListener(null);
    changeCountryView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
