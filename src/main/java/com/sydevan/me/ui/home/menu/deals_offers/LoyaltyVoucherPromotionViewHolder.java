/*
 * Shows one loyalty voucher as a coupon card in a list and reports that the voucher was viewed.
 * The constructor binds the annotated view fields and reads the currently applied deal once. It
 * then wires the apply and terms controls to listeners that carry the holder and the caller's
 * action listener. bindVoucher fills the card from a Voucher and compares its coupon code with
 * that applied deal to choose the apply or applied label. It also sends two analytics events on
 * each bind.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.kfc.oman.R;
import com.pelrolia.sdk.common.LoyaltyUtils;
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents;
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents;
import com.pelrolia.sdk.domain.model.reward_history.RewardData;
import com.pelrolia.sdk.domain.model.reward_history.Voucher;
import com.torlevex.api.model.promotions.Deal;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.CartClickListener;
import app.core.data.util.tracking.analytics.PromotionTermsClickListener;

public class LoyaltyVoucherPromotionViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;

    /**
     * A snapshot of the applied deal, taken when the holder is created and never refreshed. A
     * later change to the applied deal is seen only by holders created after it.
     */
    public final Deal deal;

    @BindView(R.id.group_expiry)
    Group groupExpiry;

    @BindView(R.id.ll_special_instructions)
    LinearLayout llSpecialInstructionContainer;

    @BindView(R.id.tv_coupon_code)
    AppCompatTextView tvCouponCode;

    @BindView(R.id.tv_expiry_value)
    AppCompatTextView tvExpiryValue;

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

    public interface LoyaltyVoucherActionListener {
    }

    public LoyaltyVoucherPromotionViewHolder(View view, final LoyaltyVoucherActionListener loyaltyVoucherActionListener) {
        super(view);
        // This must run before the listener setup below, because it is what assigns tvOfferApply
        // and tvOfferTc.
        ButterKnife.bind(this, view);
        this.deal = PrefManager.getInstance().getAppliedDeal();
        this.tvOfferApply.setOnClickListener(new CartClickListener(this, loyaltyVoucherActionListener, 1));
        this.tvOfferTc.setOnClickListener(new PromotionTermsClickListener(3, this, loyaltyVoucherActionListener));
    }

    public final void bindVoucher(Voucher voucher) {
        // The section label is always hidden for vouchers.
        this.tvOffersLabel.setVisibility(View.GONE);
        // When there is no reward info, the description is empty. When reward info is present, its
        // description is expected to be non-null because it is trimmed directly.
        this.tvOfferDesc.setText(voucher.getRewardInfo() == null ? "" : voucher.getRewardInfo().getDescription().trim());
        // The header needs both the reward info and its extra JSON, since the coupon type it shows
        // comes from the extra JSON.
        if (voucher.getRewardInfo() == null || voucher.getRewardInfo().getExtraJson() == null) {
            this.tvOfferHeader.setVisibility(View.GONE);
        } else {
            this.tvOfferHeader.setVisibility(View.VISIBLE);
            this.tvOfferHeader.setText(voucher.getRewardInfo().getExtraJson().getCouponType());
        }
        // The expiry row is hidden when there is no expiry date or when the helper reports the
        // remaining time as negative. Otherwise the row shows the helper's formatted expiry
        // string.
        if (voucher.getExpiresDate() == null || LoyaltyUtils.INSTANCE.isExpiryTimeInNegative(this.tvExpiryValue.getContext(), voucher.getExpiresDate())) {
            this.groupExpiry.setVisibility(View.GONE);
        } else {
            this.tvExpiryValue.setText(LoyaltyUtils.INSTANCE.getExpiryString(this.tvExpiryValue.getContext(), voucher.getExpiresDate()));
            this.groupExpiry.setVisibility(View.VISIBLE);
        }
        // Fills the code_label format with the coupon code, then highlights the code part of the
        // result in color c_de1f25.
        this.tvCouponCode.setText(CheckoutHelper.highlightText(R.color.c_de1f25, String.format(Localizer.getInstance(App.appContext).getString(R.string.code_label), voucher.getCouponCode()), voucher.getCouponCode()));
        Deal deal = this.deal;
        // The label reads applied only when the applied deal exists, has a non-empty code and that
        // code equals the voucher's code exactly. For example, an applied code SAVE10 marks the
        // voucher SAVE10 but not save10.
        if (deal == null || CartTextFormatter.isEmpty(deal.getCouponCode()) || !this.deal.getCouponCode().equals(voucher.getCouponCode())) {
            this.tvOfferApply.setText(this.tvOfferApply.getContext().getString(R.string.apply));
        } else {
            this.tvOfferApply.setText(this.tvOfferApply.getContext().getString(R.string.applied));
        }
        if (voucher.getRewardInfo() != null) {
            FirebaseLoyaltyEvents firebaseLoyaltyEvents = FirebaseLoyaltyEvents.INSTANCE;
            RewardData rewardInfo = voucher.getRewardInfo();
            PrefManager.getInstance();
            // Both events use the text now in tvCouponCode, which is the full formatted label set
            // above, so this block must stay after that setText. They fire on every bind,
            // including each rebind of a recycled holder.
            firebaseLoyaltyEvents.loyaltyVouchersViewed(rewardInfo.getLocalizedHeading(PrefManager.getAppLanguage()), this.tvCouponCode.getText().toString());
            LoyaltyTreasureDataEvents loyaltyTreasureDataEvents = LoyaltyTreasureDataEvents.INSTANCE;
            RewardData rewardInfo2 = voucher.getRewardInfo();
            PrefManager.getInstance();
            loyaltyTreasureDataEvents.trackLoyaltyApplyCouponEvent("ViewCouponInApplyCouponScreen", rewardInfo2.getLocalizedHeading(PrefManager.getAppLanguage()), this.tvCouponCode.getText().toString());
        }
    }
}
