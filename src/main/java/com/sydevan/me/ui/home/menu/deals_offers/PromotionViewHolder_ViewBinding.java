/*
 * Butter Knife binding that fills the view fields of a promotion row holder from its layout and
 * later empties them. The constructor stores the holder and assigns each field once, and unbind is
 * meant to follow once.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class PromotionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound, or null once unbind has run.
   */
  public PromotionViewHolder target;

  public PromotionViewHolder_ViewBinding(PromotionViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent, and the typed lookups also fail when the view is of another class.
    target.tvOfferHeader = Utils.findRequiredViewAsType(source, R.id.tv_offer_header, "field 'tvOfferHeader'", AppCompatTextView.class);
    target.tvOfferDesc = Utils.findRequiredViewAsType(source, R.id.tv_offer_desc, "field 'tvOfferDesc'", AppCompatTextView.class);
    // The divider is kept as a plain View, so no cast is made.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvOfferApply = Utils.findRequiredViewAsType(source, R.id.tv_offer_apply, "field 'tvOfferApply'", AppCompatTextView.class);
    target.tvOfferTc = Utils.findRequiredViewAsType(source, R.id.tv_offer_tc, "field 'tvOfferTc'", AppCompatTextView.class);
    target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tvCouponCode'", AppCompatTextView.class);
    target.tvMov = Utils.findRequiredViewAsType(source, R.id.tv_mov, "field 'tvMov'", AppCompatTextView.class);
    target.llSpecialInstructionContainer = Utils.findRequiredViewAsType(source, R.id.ll_special_instructions, "field 'llSpecialInstructionContainer'", LinearLayout.class);
    target.clCouponBackground = Utils.findRequiredViewAsType(source, R.id.cl_coupon_background, "field 'clCouponBackground'", ConstraintLayout.class);
    target.tvOffersLabel = Utils.findRequiredViewAsType(source, R.id.tv_offers_label, "field 'tvOffersLabel'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    PromotionViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views.
    target.tvOfferHeader = null;
    target.tvOfferDesc = null;
    target.vDivider = null;
    target.tvOfferApply = null;
    target.tvOfferTc = null;
    target.tvCouponCode = null;
    target.tvMov = null;
    target.llSpecialInstructionContainer = null;
    target.clCouponBackground = null;
    target.tvOffersLabel = null;
  }
}
