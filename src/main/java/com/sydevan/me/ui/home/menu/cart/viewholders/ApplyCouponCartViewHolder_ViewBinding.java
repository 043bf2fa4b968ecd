/*
 * Connects the fields of an ApplyCouponCartViewHolder to the views of its row layout and later
 * releases them. The constructor looks up each view by id under the given root and stores it in
 * the holder. unbind clears those same fields and works once per binding object, so the holder's
 * view fields are only usable between the two calls.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ApplyCouponCartViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public ApplyCouponCartViewHolder target;

  /**
   * Each lookup below throws IllegalStateException if its id is missing under source or the view
   * is not of the requested class. The quoted text names the field in that message, so a layout
   * that drops or retypes one of these views fails here.
   */
  public ApplyCouponCartViewHolder_ViewBinding(ApplyCouponCartViewHolder target, View source) {
    this.target = target;

    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", AppCompatImageView.class);
    // The title field is bound to the tv_apply id, not to a tv_title id, and a rename on either
    // side must keep that pairing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvTitle'", AppCompatTextView.class);
    target.ivExploreCoupons = Utils.findRequiredViewAsType(source, R.id.iv_explore_coupons, "field 'ivExploreCoupons'", ImageView.class);
    target.llSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.ll_special_instructions, "field 'llSpecialInstructions'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", AppCompatTextView.class);
    // This view is found as a plain View, so any widget class under v_divider is accepted.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // Despite its tv prefix, this field is an image view, while the surprise-coupon delete below
    // is a text view.
    target.tvDeleteCoupon = Utils.findRequiredViewAsType(source, R.id.tv_delete_coupon, "field 'tvDeleteCoupon'", AppCompatImageView.class);
    target.tvOfferInfo = Utils.findRequiredViewAsType(source, R.id.tv_offer_info, "field 'tvOfferInfo'", AppCompatTextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.tvSpecialOffer = Utils.findRequiredViewAsType(source, R.id.tv_special_offer, "field 'tvSpecialOffer'", AppCompatTextView.class);
    target.tvSurpriseDesc = Utils.findRequiredViewAsType(source, R.id.tv_surprise_desc, "field 'tvSurpriseDesc'", AppCompatTextView.class);
    target.tvDeleteSurpriseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_delete_surprise_coupon, "field 'tvDeleteSurpriseCoupon'", AppCompatTextView.class);
    target.tvSurpriseCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_surprise_coupon_info, "field 'tvSurpriseCouponInfo'", AppCompatTextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
    target.tvSurpriseContainer = Utils.findRequiredViewAsType(source, R.id.tv_surprise_container, "field 'tvSurpriseContainer'", ConstraintLayout.class);
    target.ivSurpriseItem = Utils.findRequiredViewAsType(source, R.id.iv_surprise_item, "field 'ivSurpriseItem'", AppCompatImageView.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    ApplyCouponCartViewHolder target = this.target;
    // A repeated call fails here, because the next line sets target to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoupon = null;
    target.tvTitle = null;
    target.ivExploreCoupons = null;
    target.llSpecialInstructions = null;
    target.tvDes = null;
    target.vDivider = null;
    target.tvDeleteCoupon = null;
    target.tvOfferInfo = null;
    target.clMain = null;
    target.tvSpecialOffer = null;
    target.tvSurpriseDesc = null;
    target.tvDeleteSurpriseCoupon = null;
    target.tvSurpriseCouponInfo = null;
    target.tvMsg = null;
    target.tvSurpriseContainer = null;
    target.ivSurpriseItem = null;
    target.clCoupon = null;
  }
}
