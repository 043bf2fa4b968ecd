/*
 * Shows one promotion deal as a coupon card and decides whether its apply control can be used. The
 * constructor binds the view fields, reads the applied deal once, and wires the apply and terms
 * controls to listeners that carry the holder and the caller's listener. bindPromotion sets the
 * label, background, texts and special instructions. It picks the applied or apply state by
 * comparing coupon ids with the stored applied deal and the progressive coupon. It then calls
 * updateMinOrderState, which enables or disables apply and shows how much is missing to reach the
 * deal's minimum amount.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCoupon;
import com.sydevan.me.data.preference.PrefManager;
import com.kfc.oman.R;
import com.torlevex.api.model.promotions.Deal;

import java.util.List;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import androidx.core.content.ContextCompat;
import app.core.data.util.tracking.analytics.LanguageUtils;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.MultiActionClickListener;
import app.core.data.util.tracking.analytics.PromotionTermsClickListener;

public class PromotionViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.cl_coupon_background)
    ConstraintLayout clCouponBackground;

    @BindView(R.id.ll_special_instructions)
    LinearLayout llSpecialInstructionContainer;

    @BindView(R.id.tv_coupon_code)
    AppCompatTextView tvCouponCode;

    @BindView(R.id.tv_mov)
    AppCompatTextView tvMov;

    @BindView(R.id.tv_offer_apply)
    AppCompatTextView tvOfferApply;

    @BindView(R.id.tv_offer_desc)
    AppCompatTextView tvOfferDesc;

    @BindView(R.id.tv_offer_header)
    AppCompatTextView tvOfferHeader;

    @BindView(R.id.tv_offer_tc)
    AppCompatTextView tvOfferTc;

    @BindView(R.id.tv_offers_label)
    AppCompatTextView tvOffersLabel;

    @BindView(R.id.v_divider)
    View vDivider;
    /**
     * The applied deal, captured when the holder is constructed and never refreshed.
     */
    public final Deal deal;

    public interface PromotionActionListener {
    }

    public PromotionViewHolder(View view, final PromotionActionListener promotionActionListener) {
        super(view);
        ButterKnife.bind(this, view);
        this.deal = PrefManager.getInstance().getAppliedDeal();
        this.tvOfferApply.setOnClickListener(new MultiActionClickListener(2, this, promotionActionListener));
        this.tvOfferTc.setOnClickListener(new PromotionTermsClickListener(3, this, promotionActionListener));
    }

    /**
     * When z is true, the minimum message is hidden and the apply control is left as the caller
     * set it. Otherwise the amount f decides the state. At or above the deal's minimum, the
     * control is shown, enabled and white. Below it, the control is disabled and the shortfall is
     * shown.
     */
    public final void updateMinOrderState(boolean z, float f, Deal deal) {
        if (z) {
            this.tvMov.setVisibility(View.GONE);
            return;
        }
        double d = f;
        // f is widened to double to compare with the minimum, and an equal value counts as
        // reached.
        if (d >= deal.getMinCartAmount()) {
            BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.white, this.tvOfferApply);
            this.tvOfferApply.setVisibility(View.VISIBLE);
            this.tvOfferApply.setEnabled(true);
            this.tvMov.setVisibility(View.GONE);
            return;
        }
        this.tvOfferApply.setEnabled(false);
        this.tvMov.setVisibility(View.VISIBLE);
        // The shortfall is computed in float. For a minimum of 5.0 and f of 3.5 it is 1.5, which
        // is formatted, followed by the stored currency and placed between the two localized
        // phrases.
        this.tvMov.setText(String.format("%s %s %s", Localizer.getInstance(App.appContext).getString(R.string.add_additional_items_woth), String.format("%s %s", CartTextFormatter.formatDecimal(((float) deal.getMinCartAmount()) - f), PrefManager.getInstance().getCurrency()), Localizer.getInstance(App.appContext).getString(R.string.to_apply)));
    }

    public final void bindPromotion(ProgressiveCoupon progressiveCoupon, Deal deal, boolean z, float f, int i, String str, String str2) {
        // str2 must be non-null. An empty str2 hides the section label.
        if (str2.isEmpty()) {
            this.tvOffersLabel.setVisibility(View.GONE);
        } else {
            this.tvOffersLabel.setVisibility(View.VISIBLE);
            this.tvOffersLabel.setText(str2);
        }
        // Lapse coupon types 0 and 1 get the user-specific background. Any other value gets the
        // plain white one.
        if (deal.getLapseCouponType() == 0 || deal.getLapseCouponType() == 1) {
            this.clCouponBackground.setBackground(ContextCompat.getDrawable(this.clCouponBackground.getContext(), R.drawable.bg_user_specific_coupon));
        } else {
            this.clCouponBackground.setBackground(ContextCompat.getDrawable(this.clCouponBackground.getContext(), R.drawable.shape_white_corner_curved_bg));
        }
        this.tvOfferDesc.setText(deal.getShortDesc() == null ? "" : deal.getShortDesc().trim());
        this.tvOfferHeader.setText(deal.getRuleName());
        this.tvCouponCode.setText(CheckoutHelper.highlightText(R.color.c_de1f25, String.format(Localizer.getInstance(App.appContext).getString(R.string.code_label), deal.getCouponCode()), deal.getCouponCode()));
        // The applied branch is taken in two cases. The first is when the stored deal has this
        // deal's coupon id. The second is when a progressive child coupon id is stored, the stored
        // deal exists and progressiveCoupon has this deal's coupon id.
        if ((this.deal == null || !this.deal.getCouponId().equals(deal.getCouponId())) && (CartTextFormatter.isEmpty(PrefManager.getInstance().getProgressiveChildCouponId()) || this.deal == null || progressiveCoupon == null || !progressiveCoupon.getCouponId().equals(deal.getCouponId()))) {
            // If the deal's order types do not include str, apply is disabled and its text is left
            // as it was. For a recycled holder, that is whatever the previous bind set.
            if (deal.getOrderType() == null || !deal.getOrderType().contains(str)) {
                this.tvOfferApply.setEnabled(false);
            } else {
                this.tvOfferApply.setText(this.tvOfferApply.getContext().getString(R.string.apply));
                // Only progressive coupons are disabled here when the amount is below the minimum.
                // updateMinOrderState below can still disable any coupon when z is false. For
                // example, a non-progressive deal with a minimum of 10 and f of 4 ends up disabled
                // with a shortfall of 6 shown.
                if (deal.getCouponType() == null || !deal.getCouponType().equals("progressive") || f >= deal.getMinCartAmount()) {
                    this.tvOfferApply.setEnabled(true);
                } else {
                    this.tvOfferApply.setEnabled(false);
                }
                updateMinOrderState(z, f, deal);
            }
        } else {
            this.tvOfferApply.setText(this.tvOfferApply.getContext().getString(R.string.applied));
            this.tvOfferApply.setEnabled(true);
            // When i equals 1, the applied coupon skips the minimum check, so tvMov keeps its
            // previous state.
            if (i != 1) {
                updateMinOrderState(z, f, deal);
            }
        }
        // Only a value of 1 hides the code. Any other value shows it.
        if (deal.isCouponNameHidden() != 1) {
            this.tvCouponCode.setVisibility(View.VISIBLE);
        } else {
            this.tvCouponCode.setVisibility(View.GONE);
        }
        String language = PrefManager.getLanguage();
        // Instructions are read for the stored language. A missing instructions object, a missing
        // list or an empty list hides the container and ends the method.
        if (deal.getSpecialInstructions() == null || deal.getSpecialInstructions().getInstructions(language) == null || deal.getSpecialInstructions().getInstructions(language).size() <= 0) {
            this.llSpecialInstructionContainer.setVisibility(View.GONE);
            return;
        }
        this.llSpecialInstructionContainer.setVisibility(View.VISIBLE);
        List<String> instructions = deal.getSpecialInstructions().getInstructions(language);
        // The container is emptied first because a recycled holder would otherwise keep the
        // previous deal's instruction rows.
        this.llSpecialInstructionContainer.removeAllViews();
        for (String str3 : instructions) {
            // Empty entries are skipped, so a list made only of empty strings leaves the container
            // visible but empty.
            if (!CartTextFormatter.isEmpty(str3)) {
                AppCompatTextView appCompatTextView = new AppCompatTextView(this.llSpecialInstructionContainer.getContext());
                appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.llSpecialInstructionContainer.getContext(), R.drawable.ic_circle_wavy_warning), null, null, null);
                // This padding is in pixels and is not scaled by screen density.
                appCompatTextView.setCompoundDrawablePadding(20);
                BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.colorSpecialInstructionText, appCompatTextView);
                // Scaled pixels, so the 13 size follows the user's font scale.
                appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                appCompatTextView.setText(str3);
                appCompatTextView.setTypeface(Localizer.getInstance(App.appContext).getFont(R.font.rubik_bold));
                this.llSpecialInstructionContainer.addView(appCompatTextView);
            }
        }
    }
}
