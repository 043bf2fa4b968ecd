/*
 * Draws the cart's coupon row in one of four looks: no coupon, coupon applied, coupon not applied,
 * or a surprise-coupon offer. The look is picked on each bindCoupon call from the coupon code, the
 * cart validation response and the deal stored in PrefManager. The constructor binds the views
 * through ButterKnife and wires every click to a CouponClickCallback once. Those listeners read
 * couponCode, validationModel and couponState when clicked, so they follow the latest bind. Each
 * look sets the visibility, background and text of the shared views itself, because a recycled
 * holder keeps whatever the previous bind left on them.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.cart.CartConstants;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.promotions.Deal;

import java.util.List;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import androidx.core.content.ContextCompat;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.LanguageUtils;
import app.core.data.util.tracking.analytics.Localizer;

public class ApplyCouponCartViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.tv_apply)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_des)
    AppCompatTextView tvDes;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.tv_surprise_container)
    ConstraintLayout tvSurpriseContainer;
    @BindView(R.id.tv_surprise_desc)
    AppCompatTextView tvSurpriseDesc;
    @BindView(R.id.iv_surprise_item)
    AppCompatImageView ivSurpriseItem;
    @BindView(R.id.tv_special_offer)
    AppCompatTextView tvSpecialOffer;

    @BindView(R.id.iv_coupon)
    AppCompatImageView ivCoupon;
    @BindView(R.id.iv_explore_coupons)
    ImageView ivExploreCoupons;
    /**
     * The last bound coupon code, which the info-click listeners pass to the callback.
     */
    public String couponCode;
    public boolean isLoyaltyUser;
    @BindView(R.id.tv_delete_coupon)
    AppCompatImageView tvDeleteCoupon;

    @BindView(R.id.tv_delete_surprise_coupon)
    AppCompatTextView tvDeleteSurpriseCoupon;
    @BindView(R.id.tv_offer_info)
    AppCompatTextView tvOfferInfo;

    @BindView(R.id.tv_msg)
    AppCompatTextView tvMsg;
    @BindView(R.id.ll_special_instructions)
    LinearLayout llSpecialInstructions;
    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * The state computed by the latest bindCoupon; the whole-row click hands it to
     * applyOrExploreCoupons.
     */
    public CartConstants.CouponValidationEnum couponState;
    /**
     * The latest validation response, passed along with its campaign id when an info label is
     * clicked.
     */
    public CartValidationResModel validationModel;

    @BindView(R.id.tv_surprise_coupon_info)
    AppCompatTextView tvSurpriseCouponInfo;

    public ApplyCouponCartViewHolder(View view, CouponClickCallback callback) {
        super(view);
        ButterKnife.bind(this, view);
        // The row click passes couponState as it stands at click time, so the callback sees the
        // state of the latest bind, not the state at construction.
        view.setOnClickListener(view1 -> callback.applyOrExploreCoupons(this.couponState));
        tvOfferInfo.setOnClickListener(view1 -> callback.showPromoCodeInfo(couponCode, validationModel.getCampaignId(), validationModel, couponState));
        tvSurpriseCouponInfo.setOnClickListener(view1 -> callback.showPromoCodeInfo(couponCode, validationModel.getCampaignId(), validationModel, couponState));
        // The delete icon sends DELETE_COUPON whatever the current state is. The surprise remove
        // label and the special-offer title each go to their own callback method.
        tvDeleteCoupon.setOnClickListener(view1 -> callback.applyOrExploreCoupons(CartConstants.CouponValidationEnum.DELETE_COUPON));
        tvDeleteSurpriseCoupon.setOnClickListener(view1 -> callback.removeSurpriseItem());
        tvSpecialOffer.setOnClickListener(view1 -> callback.showSurpriseCouponBS());
    }

    public final void bindCoupon(String couponCode, CartValidationResModel validationModel, boolean isLoyaltyUser) {
        this.couponCode = couponCode;
        this.isLoyaltyUser = isLoyaltyUser;
        this.validationModel = validationModel;

        String lang = LanguageUtils.getPreferenceValue();
        // Read once here; the surprise branch below uses this same object, which the state choice
        // has already checked for null.
        Deal surPriseCoupouDeal = PrefManager.getInstance().getAppliedDeal();

        // Evaluate coupon state
        if (CartTextFormatter.isEmpty(couponCode) || validationModel == null) {
            // An empty code or a missing response means no coupon, whatever the stored deal says.
            couponState = CartConstants.CouponValidationEnum.NO_COUPON;
        } else {
            // When there is a code and a response, a couponApplied value of 1 wins. Otherwise a
            // stored deal whose surprise flag is 1 gives the surprise state, and anything else
            // counts as an invalid coupon.
            if (validationModel.getCouponApplied() == 1) {
                couponState = CartConstants.CouponValidationEnum.VALID_COUPON;
            } else if (surPriseCoupouDeal != null && surPriseCoupouDeal.getIsSupriseCoupon() == 1) {
                couponState = CartConstants.CouponValidationEnum.SURPRISE_INVLID_COUPON;
            } else {
                couponState = CartConstants.CouponValidationEnum.INVALID_COUPON;
            }
        }

        // Start binding coupon
        if (couponState == CartConstants.CouponValidationEnum.INVALID_COUPON) {
            // Coupon not applied: yellow dotted frame and light orange fill, with the delete and
            // info controls shown, the explore arrow hidden, and the truncated code in the title.
            clMain.setBackground(Localizer.getInstance(App.appContext).getDrawable(R.drawable.dotted_yellow_rect));
            clMain.setVisibility(View.VISIBLE);
            tvSurpriseContainer.setVisibility(View.GONE);
            clCoupon.setBackgroundColor(ContextCompat.getColor(clCoupon.getContext(), R.color.couponNotApplied_lightOrange));
            tvOfferInfo.setVisibility(View.VISIBLE);
            tvDeleteCoupon.setVisibility(View.VISIBLE);
            ivCoupon.setImageResource(R.drawable.ic_offer_not_applied);
            ivExploreCoupons.setVisibility(View.GONE);
            BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.cart_dotted_yellow, tvDes);
            tvTitle.setText(App.appContext.getString(R.string.offer_code_not_applied, CheckoutHelper.truncateText(couponCode)));
            // Instructions come from the stored applied deal in the current language; an empty or
            // missing list hides the container.
            Deal deal = PrefManager.getInstance().getAppliedDeal();
            if (deal != null && deal.getSpecialInstructions() != null && deal.getSpecialInstructions().getInstructions(lang) != null && deal.getSpecialInstructions().getInstructions(lang).size() > 0) {
                List<String> instructions = deal.getSpecialInstructions().getInstructions(lang);
                LinearLayout layout = llSpecialInstructions;
                // A recycled holder may still hold rows from an earlier bind, so they are cleared
                // before new ones are added.
                layout.removeAllViews();
                // Becomes true once a non-blank instruction is added. For the list "" and "Add one
                // more item", one row is added and the container stays visible.
                boolean showMessage = false;
                for (String instruction : instructions) {
                    if (!CartTextFormatter.isEmpty(instruction)) {
                        AppCompatTextView tvInstruction = new AppCompatTextView(layout.getContext());
                        tvInstruction.setCompoundDrawablePadding(20);
                        BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.colorSpecialInstructionText, tvInstruction);
                        tvInstruction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                        tvInstruction.setText(instruction);
                        tvInstruction.setTypeface(Localizer.getInstance(App.appContext).getFont(R.font.rubik_medium));
                        layout.setVisibility(View.VISIBLE);
                        layout.addView(tvInstruction);
                        showMessage = true;
                    }
                }
                // Hides the container when every instruction was blank, which also undoes a
                // VISIBLE left by an earlier bind.
                if (!showMessage && llSpecialInstructions != null) {
                    llSpecialInstructions.setVisibility(View.GONE);
                }
            } else {
                llSpecialInstructions.setVisibility(View.GONE);
            }
            tvDes.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
        } else if (couponState == CartConstants.CouponValidationEnum.VALID_COUPON) {

            // Coupon applied: green dotted frame and fill and a check icon, with the delete and
            // info controls shown and the surprise views and instructions hidden.
            clMain.setBackground(Localizer.getInstance(App.appContext).getDrawable(R.drawable.dotted_green_rect));
            clMain.setVisibility(View.VISIBLE);
            clCoupon.setBackgroundColor(ContextCompat.getColor(clCoupon.getContext(), R.color.couponAppliedLightGreen));
            ivSurpriseItem.setVisibility(View.GONE);
            tvSurpriseContainer.setVisibility(View.GONE);
            tvOfferInfo.setVisibility(View.VISIBLE);
            llSpecialInstructions.setVisibility(View.GONE);

            tvDeleteCoupon.setVisibility(View.VISIBLE);
            ivExploreCoupons.setVisibility(View.GONE);
            ivCoupon.setVisibility(View.VISIBLE);
            ivCoupon.setImageResource(R.drawable.ic_circle_wavy_check);
            tvTitle.setText(App.appContext.getString(R.string.offer_code_applied, CheckoutHelper.truncateText(couponCode)));
            // The saving is the sum of every DISCOUNT and REWARD_DISCOUNT amount. For amounts of
            // 1.5 and 0.25 it is 1.75, which is shown with the currency and highlighted in the
            // description.
            float saving = 0.0f;
            for (Amount amount : validationModel.getAmounts()) {
                if (amount.getType().equals("DISCOUNT") || amount.getType().equals("REWARD_DISCOUNT"))
                    saving += amount.getAmount();
            }
            tvMsg.setVisibility(View.GONE);
            tvDes.setVisibility(View.VISIBLE);
            BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.black, tvDes);
            // A total of exactly zero shows the generic discounted-item text instead of an amount.
            if (saving != 0.0f) {
                tvDes.setText(App.appContext.getString(R.string.you_saved_amount, CartTextFormatter.formatDecimal(saving), PrefManager.getInstance().getCurrency()));
                tvDes.setText(CheckoutHelper.highlightText(R.color.cart_coupon_apply, App.appContext.getString(R.string.you_saved_amount, CartTextFormatter.formatDecimal(saving), PrefManager.getInstance().getCurrency()),
                        CartTextFormatter.formatDecimal(saving) + " " + PrefManager.getInstance().getCurrency()));

            } else {
                EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.offer_applied_disc_item, tvDes);
            }
        } else if (couponState == CartConstants.CouponValidationEnum.SURPRISE_INVLID_COUPON) {
            if (validationModel != null) {
                // subtotal takes the SUB_TOTAL amount, and discounts takes the amount of a row
                // whose action is subtract. When several rows match, the later one replaces the
                // earlier one.
                float subtotal  = 0.0f;
                float discounts = 0.0f;

                List<Amount> amounts = validationModel.getAmounts();
                for (int i = 0; i < amounts.size(); i++) {
                    if (amounts.get(i).getType().equals("SUB_TOTAL")) {
                        subtotal = amounts.get(i).getAmount();
                    }
                    if (amounts.get(i).getAction().equals("subtract")) {
                        discounts = amounts.get(i).getAmount();
                    }
                }

                // The cart value after that discount; the message below reports how far it falls
                // short of the deal's minimum cart amount.
                float finalAmount = subtotal - discounts;

                // Surprise offer: the normal coupon frame is hidden, and the surprise container
                // with its item image is shown in its place.
                clMain.setVisibility(View.GONE);
                tvSurpriseContainer.setVisibility(View.VISIBLE);
                ivSurpriseItem.setVisibility(View.VISIBLE);

                tvSpecialOffer.setText(surPriseCoupouDeal.getSurpriseDialogTitle().getText(lang));
                if (surPriseCoupouDeal.getSurpriseDialogMessage() != null && !CartTextFormatter.isEmpty(surPriseCoupouDeal.getSurpriseDialogMessage().getText(lang))){
                    tvSurpriseDesc.setVisibility(View.VISIBLE);
                    // A ${DISCOUNT} placeholder becomes the missing amount plus the currency. With
                    // a minimum of 15, a subtotal of 10 and a discount of 2, it shows 7 formatted,
                    // followed by the currency. Text without the placeholder is shown as it is.
                    tvSurpriseDesc.setText(surPriseCoupouDeal.getSurpriseDialogMessage().getText(lang).contains("${DISCOUNT}") ?
                            surPriseCoupouDeal.getSurpriseDialogMessage().getText(lang).replace("${DISCOUNT}", String.format("%s %s", CartTextFormatter.formatDecimal(surPriseCoupouDeal.getMinCartAmount() - finalAmount), PrefManager.getInstance().getCurrency())) :
                            surPriseCoupouDeal.getSurpriseDialogMessage().getText(lang));
                } else {
                    // A missing or empty message hides the description rather than leaving text
                    // from an earlier bind.
                    tvSurpriseDesc.setVisibility(View.GONE);
                }

                GlideWrapper.ImageRequest imageRequest = new GlideWrapper.ImageRequest();
                imageRequest.imageName = surPriseCoupouDeal.getSurpriseItemImage();
                // The image URL is the stored base URL with the deal's image name appended. The
                // same placeholder covers both loading and failure, and ETag caching is off.
                imageRequest.imageUrl = PrefManager.getInstance().getImageBaseUrl() + surPriseCoupouDeal.getSurpriseItemImage();
                imageRequest.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_small_dish);
                imageRequest.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_small_dish);
                imageRequest.useEtagCache = false;
                imageRequest.into(ivSurpriseItem);


            } else
                showDefaultCoupon();

        } else {
            // Covers NO_COUPON and any other state value.
            showDefaultCoupon();
        }
    }

    /**
     * Puts the row back to the plain apply-coupon look: gray ripple frame, white fill and explore
     * arrow, with no info, delete, instructions, description or surprise image.
     */
    public final void showDefaultCoupon() {
        clMain.setBackground(Localizer.getInstance(App.appContext).getDrawable(R.drawable.gray_ripple));
        clMain.setVisibility(View.VISIBLE);
        tvSurpriseContainer.setVisibility(View.GONE);
        clCoupon.setBackgroundColor(ContextCompat.getColor(clCoupon.getContext(), R.color.white));
        tvOfferInfo.setVisibility(View.GONE);
        tvDeleteCoupon.setVisibility(View.GONE);
        llSpecialInstructions.setVisibility(View.GONE);

        ivExploreCoupons.setVisibility(View.VISIBLE);
        ivSurpriseItem.setVisibility(View.GONE);
        ivCoupon.setImageResource(R.drawable.ic_apply_coupan);
        tvDes.setVisibility(View.GONE);
        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.apply_coupon, tvTitle);
        // The extra message row shows only for loyalty users, using the flag stored by the latest
        // bindCoupon.
        tvMsg.setVisibility(isLoyaltyUser ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives every click the row produces, with one method per action, plus the state and
     * response needed to act on it.
     */
    public interface CouponClickCallback {
        void applyOrExploreCoupons(CartConstants.CouponValidationEnum couponState);

        void showSurpriseCouponBS();

        void showPromoCodeInfo(String couponCode, Long couponId, CartValidationResModel cartValdnx, CartConstants.CouponValidationEnum couponState);

        void removeSurpriseItem();
    }
}
