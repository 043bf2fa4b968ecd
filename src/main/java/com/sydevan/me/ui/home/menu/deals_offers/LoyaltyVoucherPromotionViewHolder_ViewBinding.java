/*
 * Fills the view fields of a LoyaltyVoucherPromotionViewHolder from its item view and clears them
 * again on unbind. Each field is looked up by its id and checked against the field's type. No
 * click listeners are set here, because the holder's own constructor attaches them.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class LoyaltyVoucherPromotionViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That null is what makes a second unbind throw.
     */
    public LoyaltyVoucherPromotionViewHolder target;

    public LoyaltyVoucherPromotionViewHolder_ViewBinding(LoyaltyVoucherPromotionViewHolder loyaltyVoucherPromotionViewHolder, View view) {
        this.target = loyaltyVoucherPromotionViewHolder;
        // Each lookup throws if the item layout lacks the id or if the view has another type. Any
        // mismatch between the layout and the holder therefore surfaces as soon as the holder is
        // built.
        loyaltyVoucherPromotionViewHolder.tvOfferHeader = Utils.findRequiredViewAsType(view, R.id.tv_offer_header, "field 'tvOfferHeader'", AppCompatTextView.class);
        loyaltyVoucherPromotionViewHolder.tvOfferDesc = Utils.findRequiredViewAsType(view, R.id.tv_offer_desc, "field 'tvOfferDesc'", AppCompatTextView.class);
        // vDivider is a plain View, so it needs no type check.
        loyaltyVoucherPromotionViewHolder.vDivider = Utils.findRequiredView(view, R.id.v_divider, "field 'vDivider'");
        loyaltyVoucherPromotionViewHolder.tvOfferApply = Utils.findRequiredViewAsType(view, R.id.tv_offer_apply, "field 'tvOfferApply'", AppCompatTextView.class);
        loyaltyVoucherPromotionViewHolder.tvOfferTc = Utils.findRequiredViewAsType(view, R.id.tv_offer_tc, "field 'tvOfferTc'", AppCompatTextView.class);
        loyaltyVoucherPromotionViewHolder.tvCouponCode = Utils.findRequiredViewAsType(view, R.id.tv_coupon_code, "field 'tvCouponCode'", AppCompatTextView.class);
        loyaltyVoucherPromotionViewHolder.tvMov = Utils.findRequiredViewAsType(view, R.id.tv_mov, "field 'tvMov'", AppCompatTextView.class);
        loyaltyVoucherPromotionViewHolder.groupExpiry = Utils.findRequiredViewAsType(view, R.id.group_expiry, "field 'groupExpiry'", Group.class);
        loyaltyVoucherPromotionViewHolder.llSpecialInstructionContainer = Utils.findRequiredViewAsType(view, R.id.ll_special_instructions, "field 'llSpecialInstructionContainer'", LinearLayout.class);
        loyaltyVoucherPromotionViewHolder.tvExpiryValue = Utils.findRequiredViewAsType(view, R.id.tv_expiry_value, "field 'tvExpiryValue'", AppCompatTextView.class);
        loyaltyVoucherPromotionViewHolder.tvOffersLabel = Utils.findRequiredViewAsType(view, R.id.tv_offers_label, "field 'tvOffersLabel'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        LoyaltyVoucherPromotionViewHolder loyaltyVoucherPromotionViewHolder = this.target;
        if (loyaltyVoucherPromotionViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that the state check above catches any repeat
        // call.
        this.target = null;
        // Releasing these fields drops the holder's references to the item's views.
        loyaltyVoucherPromotionViewHolder.tvOfferHeader = null;
        loyaltyVoucherPromotionViewHolder.tvOfferDesc = null;
        loyaltyVoucherPromotionViewHolder.vDivider = null;
        loyaltyVoucherPromotionViewHolder.tvOfferApply = null;
        loyaltyVoucherPromotionViewHolder.tvOfferTc = null;
        loyaltyVoucherPromotionViewHolder.tvCouponCode = null;
        loyaltyVoucherPromotionViewHolder.tvMov = null;
        loyaltyVoucherPromotionViewHolder.groupExpiry = null;
        loyaltyVoucherPromotionViewHolder.llSpecialInstructionContainer = null;
        loyaltyVoucherPromotionViewHolder.tvExpiryValue = null;
        loyaltyVoucherPromotionViewHolder.tvOffersLabel = null;
    }
}
