/*
 * Connects a DealsAndOffersFragment to the views of its inflated layout and later disconnects
 * them. The constructor looks up each view by id in source and stores it in the fragment's fields.
 * For four clickable views it also installs a listener that routes the click to the fragment's
 * onViewClicked. Those four views are kept in this object's own fields so that unbind can remove
 * their listeners after the fragment's fields are cleared. Call unbind at most once per binding,
 * because a second call throws.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class DealsAndOffersFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public DealsAndOffersFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view. The three fields below do
   * the same for their own views.
   */
  public View ivBackView;

  public View tvExploreView;

  public View ivClearCouponCodeView;

  public View tvApplyView;

  public DealsAndOffersFragment_ViewBinding(final DealsAndOffersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with this id. A
    // layout change that drops or renames the id therefore fails here at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The type is checked separately with castView. That way the raw view can be kept and given a
    // listener while the fragment field holds the narrower type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DealsAndOffersBackClickListener(target));
    // findRequiredViewAsType does the lookup and the cast in one step. Views bound this way get no
    // listener, so this object keeps nothing for them.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvKfClubLabel = Utils.findRequiredViewAsType(source, R.id.tv_kfc_club_label, "field 'tvKfClubLabel'", AppCompatTextView.class);
    target.rvDeals = Utils.findRequiredViewAsType(source, R.id.rv_deals, "field 'rvDeals'", RecyclerView.class);
    target.rvKfClubDeals = Utils.findRequiredViewAsType(source, R.id.rv_kfc_deals, "field 'rvKfClubDeals'", RecyclerView.class);
    target.ivItemNotFound = Utils.findRequiredViewAsType(source, R.id.iv_item_not_found, "field 'ivItemNotFound'", AppCompatImageView.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_explore, "field 'tvExplore' and method 'onViewClicked'");
    target.tvExplore = Utils.castView(view, R.id.tv_explore, "field 'tvExplore'", AppCompatTextView.class);
    tvExploreView = view;
    view.setOnClickListener(new DealsAndOffersExploreClickListener(target));
    target.clErrorContainer = Utils.findRequiredViewAsType(source, R.id.cl_error_container, "field 'clErrorContainer'", ConstraintLayout.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_coupon_code, "field 'ivClearCouponCode' and method 'onViewClicked'");
    target.ivClearCouponCode = Utils.castView(view, R.id.iv_clear_coupon_code, "field 'ivClearCouponCode'", AppCompatImageView.class);
    ivClearCouponCodeView = view;
    view.setOnClickListener(new DealsAndOffersClearCouponClickListener(target));
    // vLine is held as a plain View, so it needs no cast.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", AppCompatTextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DealsAndOffersApplyClickListener(target));
    target.clCouponCodeInputContainer = Utils.findRequiredViewAsType(source, R.id.cl_coupon_code_input_container, "field 'clCouponCodeInputContainer'", ConstraintLayout.class);
    target.tvCouponInvalid = Utils.findRequiredViewAsType(source, R.id.tv_coupon_invalid, "field 'tvCouponInvalid'", AppCompatTextView.class);
    target.clCouponApplyContainer = Utils.findRequiredViewAsType(source, R.id.cl_coupon_apply_container, "field 'clCouponApplyContainer'", ConstraintLayout.class);
    target.tvErrorDescription = Utils.findRequiredViewAsType(source, R.id.tv_error_description, "field 'tvErrorDescription'", AppCompatTextView.class);
    target.nsScrollview = Utils.findRequiredViewAsType(source, R.id.ns_scrollview, "field 'nsScrollview'", NestedScrollView.class);
  }

  @Override
  public final void unbind() {
    DealsAndOffersFragment target = this.target;
    // Clearing target first means a second unbind hits this check and throws. It never gets to
    // touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object itself stays alive.
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvKfClubLabel = null;
    target.rvDeals = null;
    target.rvKfClubDeals = null;
    target.ivItemNotFound = null;
    target.tvErrorText = null;
    target.tvExplore = null;
    target.clErrorContainer = null;
    target.etCouponCode = null;
    target.ivClearCouponCode = null;
    target.vLine = null;
    target.tvApply = null;
    target.clCouponCodeInputContainer = null;
    target.tvCouponInvalid = null;
    target.clCouponApplyContainer = null;
    target.tvErrorDescription = null;
    target.nsScrollview = null;

    // Each listener holds a reference to the fragment, so the listeners are removed from the views
    // too. These four fields are non-null here because the constructor either set all of them or
    // threw.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExploreView.setOnClickListener(null);
    tvExploreView = null;
    ivClearCouponCodeView.setOnClickListener(null);
    ivClearCouponCodeView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
