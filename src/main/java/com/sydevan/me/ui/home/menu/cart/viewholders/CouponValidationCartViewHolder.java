/*
 * Renders the cart row that reports the state of the entered coupon and offers a delete link.
 * bindCoupon stores the code and picks one of two looks. The green look, with the applied message,
 * shows only when there is a code and the validation result marks the coupon applied. The yellow
 * look, with the not-applied message, shows in every other case, including when there is no code
 * or no result. Taps on delete reach the cart fragment through the listener, and taps on terms go
 * to CouponTermsClickListener.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import app.core.data.util.tracking.analytics.BundleFactory;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevan.me.App;
import com.sydevan.me.ui.home.menu.cart.CartAdapter;
import com.sydevan.me.ui.home.menu.cart.CartConstants;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.kfc.oman.R;
import com.torlevex.api.model.cartModel.CartValidationResModel;

import app.core.data.util.tracking.analytics.CouponTermsClickListener;
import androidx.core.content.ContextCompat;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.CartTextFormatter;

public class CouponValidationCartViewHolder extends RecyclerView.ViewHolder {

    public static final int NO_VALUE = 0;
    public final CouponListener listener;
    /**
     * Replaced on every bindCoupon call, even when validation is absent.
     */
    public String couponCode;

    @BindView(R.id.cl_main)
    ConstraintLayout clMain;

    @BindView(R.id.tv_delete)
    AppCompatTextView tvDelete;



    public CouponValidationCartViewHolder(View itemView, CouponListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> {

        });
        // tvTerms is declared further down but has already been filled by ButterKnife.bind above,
        // so this line must stay after bind.
        tvTerms.setOnClickListener(new CouponTermsClickListener(1, this, listener));
    }

    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;
    @BindView(R.id.tv_offer_text)
    AppCompatTextView tvOfferText;
    @BindView(R.id.tv_terms)
    AppCompatTextView tvTerms;

    /**
     * The coupon counts as valid only when the code is non-empty, the result is non-null and the
     * result reports couponApplied equal to 1.
     */
    public final void bindCoupon(CartValidationResModel cartValidationRes, String couponCode1) {

        couponCode = couponCode1;

        // Starts at NO_COUPON, which stays in place when the code is empty or the result is null.
        CartConstants.CouponValidationEnum couponValidationEnum = CartConstants.CouponValidationEnum.NO_COUPON;
        if (!CartTextFormatter.isEmpty(couponCode) && cartValidationRes != null) {

            // Only the value 1 counts as applied; for example, 0 or 2 gives INVALID_COUPON.
            if (cartValidationRes.getCouponApplied() == 1) {
                couponValidationEnum = CartConstants.CouponValidationEnum.VALID_COUPON;
            } else {
                couponValidationEnum = CartConstants.CouponValidationEnum.INVALID_COUPON;
            }
        }

        switch (couponValidationEnum) {
            case VALID_COUPON:

                // Both branches show the delete link with the same red colour and text, so removal
                // is offered whatever the coupon state.
                tvDelete.setVisibility(View.VISIBLE);
                BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.red_cart_back, tvDelete);
                EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.delete, tvDelete);
                // The localized pattern receives the code as its format argument; for example, the
                // code "ABC" fills the pattern's placeholder.
                tvOfferText.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.offer_kfc60_applied), couponCode));
                BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.cart_dotted_green, tvOfferText);
                ivImage.setImageDrawable(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ic_coupon_applied));
                // The icon's background is tinted the same green as the message, which keeps the
                // row's colours matched.
                ivImage.setBackgroundTintList(ContextCompat.getColorStateList(Localizer.getInstance(App.appContext).getContext(), R.color.cart_dotted_green));
                clMain.setBackground(Localizer.getInstance(App.appContext).getDrawable(R.drawable.dotted_green_rect));
                break;
            // Covers INVALID_COUPON and NO_COUPON alike, so an empty code also shows the
            // not-applied message in yellow.
            default:

                tvDelete.setVisibility(View.VISIBLE);

                BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.red_cart_back, tvDelete);
                EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.delete, tvDelete);
                EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.offer_not_applied, tvOfferText);
                BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.cart_dotted_yellow, tvOfferText);
                ivImage.setImageDrawable(Localizer.getInstance(App.appContext).getDrawable(R.drawable.ic_offer_not_applied));
                ivImage.setBackgroundTintList(ContextCompat.getColorStateList(Localizer.getInstance(App.appContext).getContext(), R.color.cart_dotted_yellow));
                clMain.setBackground(Localizer.getInstance(App.appContext).getDrawable(R.drawable.dotted_yellow_rect));
                break;

        }

    }

    @OnClick(R.id.tv_delete)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_delete:
                // The position is used only in the log line below.
                int adapterPosition = getAdapterPosition();
                // the listener is the cart adapter, which hands coupon removal to its fragment
                CartAdapter cartAdapter = (CartAdapter) listener;
                Log.d("a", "onDeleteCoupon: " + adapterPosition + "   ");
                // Two casts here: listener must be a CartAdapter and its host must be a
                // CartFragment, or a ClassCastException is thrown.
                CartFragment fragment = (CartFragment) cartAdapter.host;
                // Only acts when the cart is validated; otherwise the tap does nothing. Clearing the
                // coupon refreshes the cart, so validation sees the cart without it.
                if (fragment.cartValidation != null) {
                    fragment.removeCouponAndRevalidate();
                }
                break;
        }
    }

    /**
     * Declares no methods; the holder reaches the adapter by casting instead.
     */
    public interface CouponListener {
    }
}
