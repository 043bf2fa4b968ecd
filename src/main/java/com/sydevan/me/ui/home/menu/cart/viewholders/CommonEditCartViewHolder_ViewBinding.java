/*
 * Binds one cart row's views to its CommonEditCartViewHolder. The constructor looks up each child
 * view of the row by resource id and stores it in the holder's fields. It also wires four
 * clickable views to the holder's single onClick through debounced listeners. The constructor runs
 * once with the row's root view, and unbind reverses all of it. The four View fields in this class
 * exist so that unbind can reach the clicked views again and detach their listeners.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevan.me.ui.custonviews.CartStepperView;
import com.kfc.oman.R;

public class CommonEditCartViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound, which unbind sets to null; a null value means the bindings were already
   * cleared.
   */
  public CommonEditCartViewHolder target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three View
   * fields below.
   */
  public View editView;

  public View deleteView;

  public View removeItemView;

  public View exploreView;

  public CommonEditCartViewHolder_ViewBinding(final CommonEditCartViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // absent from source, so a layout missing any id here fails at bind time. castView throws in
    // the same way if the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
    editView = view;
    // All four listeners call the same target.onClick, so the holder must tell clicks apart by the
    // View it receives, for example by its id.
    view.setOnClickListener(new EditClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    deleteView = view;
    view.setOnClickListener(new DeleteClickListener(target));
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // get no click handler.
    target.llDeleteEdit = Utils.findRequiredViewAsType(source, R.id.ll_delete_edit, "field 'llDeleteEdit'", ConstraintLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", AppCompatTextView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvAddOns = Utils.findRequiredViewAsType(source, R.id.tv_add_ons, "field 'tvAddOns'", AppCompatTextView.class);
    target.tvSelectedBev = Utils.findRequiredViewAsType(source, R.id.tv_selected_bev, "field 'tvSelectedBev'", AppCompatTextView.class);
    // Bound as a plain View with no cast, so any view type at v_line is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvLatestPrice = Utils.findRequiredViewAsType(source, R.id.tv_latest_price, "field 'tvLatestPrice'", AppCompatTextView.class);
    target.tvOrignalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orignal_price, "field 'tvOrignalPrice'", AppCompatTextView.class);
    target.tvDetailsLabel = Utils.findRequiredViewAsType(source, R.id.tv_details_label, "field 'tvDetailsLabel'", AppCompatTextView.class);
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", AppCompatImageView.class);
    // The field is typed as CartStepperView, so the view at tv_add_to_cart must be that class or
    // the cast throws.
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", CartStepperView.class);
    // The field llDetailsLabel is bound to the id ll_details, not ll_details_label.
    target.llDetailsLabel = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetailsLabel'", LinearLayout.class);
    target.clCartContainer = Utils.findRequiredViewAsType(source, R.id.cl_cart_container, "field 'clCartContainer'", ConstraintLayout.class);
    target.tvDiscountRibbon = Utils.findRequiredViewAsType(source, R.id.tv_discount_ribbon, "field 'tvDiscountRibbon'", AppCompatTextView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", AppCompatTextView.class);
    target.ivLoyaltyRibbon = Utils.findRequiredViewAsType(source, R.id.iv_loyalty_ribbon, "field 'ivLoyaltyRibbon'", AppCompatImageView.class);
    target.flTimer = Utils.findRequiredViewAsType(source, R.id.fl_timer, "field 'flTimer'", FrameLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", Chronometer.class);
    target.tvTimerText = Utils.findRequiredViewAsType(source, R.id.tv_timer_txt, "field 'tvTimerText'", AppCompatTextView.class);
    target.llTvText = Utils.findRequiredViewAsType(source, R.id.ll_tv_text, "field 'llTvText'", LinearLayout.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", AppCompatTextView.class);
    target.tvLTOTag = Utils.findRequiredViewAsType(source, R.id.tv_Lto_tag, "field 'tvLTOTag'", AppCompatTextView.class);
    // The remove-item and explore views are not assigned to any holder field; only this binding
    // keeps a reference to them, for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_remove_item, "method 'onClick'");
    removeItemView = view;
    view.setOnClickListener(new RemoveItemClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_explore, "method 'onClick'");
    exploreView = view;
    view.setOnClickListener(new ExploreClickListener(target));
  }

  @Override
  public final void unbind() {
    CommonEditCartViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder's fields, so even if a later step throws, the binding
    // already counts as cleared.
    this.target = null;

    target.ivEdit = null;
    target.ivDelete = null;
    target.llDeleteEdit = null;
    target.tvText = null;
    target.ivProductImage = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvAddOns = null;
    target.tvSelectedBev = null;
    target.vLine = null;
    target.tvLatestPrice = null;
    target.tvOrignalPrice = null;
    target.tvDetailsLabel = null;
    target.ivDetails = null;
    target.tvAddToCart = null;
    target.llDetailsLabel = null;
    target.clCartContainer = null;
    target.tvDiscountRibbon = null;
    target.tvUpgrade = null;
    target.ivLoyaltyRibbon = null;
    target.flTimer = null;
    target.tvTimer = null;
    target.tvTimerText = null;
    target.llTvText = null;
    target.tvText2 = null;
    target.tvLTOTag = null;

    // Detaching the listeners stops these views from keeping the holder alive through the
    // listener's holder reference after the row is unbound.
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    removeItemView.setOnClickListener(null);
    removeItemView = null;
    exploreView.setOnClickListener(null);
    exploreView = null;
  }
}
