/*
 * Looks up each view of a cart item row in the inflated layout and stores it in the matching field
 * of a CommonMenuCartViewHolder, on top of the fields the parent binding fills. The constructor
 * must run before the holder reads any of these fields. unbind undoes the work by nulling the same
 * fields and then handing over to the parent. A view that is missing from the layout, or has the
 * wrong type, makes the lookup throw with the field name in the message, so the layout ids and the
 * holder fields must stay in step.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sydevan.me.ui.custonviews.CartStepperView;
import com.google.android.flexbox.FlexboxLayout;
import com.kfc.oman.R;

public class CommonMenuCartViewHolder_ViewBinding extends CartMenuItemViewHolder_ViewBinding {
    /**
     * Holds the bound holder until unbind. Once it is null the bindings count as cleared, and a
     * second unbind throws.
     */
    public CommonMenuCartViewHolder target2;

    public CommonMenuCartViewHolder_ViewBinding(CommonMenuCartViewHolder target, View source) {
        // The parent fills its own fields first, from the same source view.
        super(target, source);

        this.target2 = target;

        // Each lookup finds the id under source and casts the view to the given class. The quoted
        // text is used only in the error raised when the view is absent or has another type.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", AppCompatTextView.class);
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
        target.tvAddOns = Utils.findRequiredViewAsType(source, R.id.tv_add_ons, "field 'tvAddOns'", AppCompatTextView.class);
        target.tvDetailsLabel = Utils.findRequiredViewAsType(source, R.id.tv_details_label, "field 'tvDetailsLabel'", AppCompatTextView.class);
        target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", AppCompatImageView.class);
        target.tvSelectedBev = Utils.findRequiredViewAsType(source, R.id.tv_selected_bev, "field 'tvSelectedBev'", AppCompatTextView.class);
        target.llSpicyContainer = Utils.findRequiredViewAsType(source, R.id.ll_spicy_container, "field 'llSpicyContainer'", FlexboxLayout.class);
        // vLine is kept as a plain View, so no cast is checked.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvLatestPrice = Utils.findRequiredViewAsType(source, R.id.tv_latest_price, "field 'tvLatestPrice'", AppCompatTextView.class);
        target.tvOrignalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orignal_price, "field 'tvOrignalPrice'", AppCompatTextView.class);
        // Despite its tv prefix, this field holds a CartStepperView, so the view under
        // tv_add_to_cart must be that class.
        target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", CartStepperView.class);
        target.tvDiscountRibbon = Utils.findRequiredViewAsType(source, R.id.tv_discount_ribbon, "field 'tvDiscountRibbon'", AppCompatTextView.class);
        target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", AppCompatTextView.class);
        target.ivLoyaltyRibbon = Utils.findRequiredViewAsType(source, R.id.iv_loyalty_ribbon, "field 'ivLoyaltyRibbon'", AppCompatImageView.class);
        target.clCartContainer = Utils.findRequiredViewAsType(source, R.id.cl_cart_container, "field 'clCartContainer'", ConstraintLayout.class);
        // The field llDetailsLabel pairs with the id ll_details, not with a label id, so renaming
        // either one must keep the pair matched.
        target.llDetailsLabel = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetailsLabel'", LinearLayout.class);
        target.flTimer = Utils.findRequiredViewAsType(source, R.id.fl_timer, "field 'flTimer'", FrameLayout.class);
        // tvTimer is a Chronometer, not a text view, and its caption sits in tvTimerText under
        // tv_timer_txt.
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", Chronometer.class);
        target.tvTimerText = Utils.findRequiredViewAsType(source, R.id.tv_timer_txt, "field 'tvTimerText'", AppCompatTextView.class);
        target.llTvText = Utils.findRequiredViewAsType(source, R.id.ll_tv_text, "field 'llTvText'", LinearLayout.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", AppCompatTextView.class);

        // The id here is written in mixed case as tv_Lto_tag and must match the layout exactly.
        target.tvLTOTag = Utils.findRequiredViewAsType(source, R.id.tv_Lto_tag, "field 'tvLTOTag'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        CommonMenuCartViewHolder target = this.target2;
        // A null target means unbind already ran for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so any later call fails the check
        // above.
        this.target2 = null;

        target.ivDelete = null;
        target.tvText = null;
        target.ivProductImage = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tvAddOns = null;
        target.tvDetailsLabel = null;
        target.ivDetails = null;
        target.tvSelectedBev = null;
        target.llSpicyContainer = null;
        target.vLine = null;
        target.tvLatestPrice = null;
        target.tvOrignalPrice = null;
        target.tvAddToCart = null;
        target.tvDiscountRibbon = null;
        target.tvUpgrade = null;
        target.ivLoyaltyRibbon = null;
        target.clCartContainer = null;
        target.llDetailsLabel = null;
        target.flTimer = null;
        target.tvTimer = null;
        target.tvTimerText = null;
        target.llTvText = null;
        target.tvText2 = null;
        target.tvLTOTag = null;

        // The parent clears its own fields last, mirroring the constructor, which bound them
        // first.
        super.unbind();
    }
}
