/*
 * Click handler for the terms link on a coupon-validation cart row. It asks the cart's coupon
 * callback to show the promo details for the row's coupon.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.menu.cart.CartConstants;
import com.sydevan.me.ui.home.menu.cart.viewholders.ApplyCouponCartViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CouponValidationCartViewHolder;

/**
 * Terms on the cart's coupon row: opens the details of the coupon the row was bound with.
 */
public final class CouponTermsClickListener implements View.OnClickListener {
    public final int kind;
    public final CouponValidationCartViewHolder holder;
    /**
     * Cast on every click, so it must implement ApplyCouponCartViewHolder.CouponClickCallback.
     */
    public final Object listener;

    public CouponTermsClickListener(int kind, CouponValidationCartViewHolder holder, Object listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    /**
     * holder.couponCode is read at click time, so a rebound row shows the code it holds now. The
     * status passed is always VALID_COUPON.
     */
    @Override
    public void onClick(View view) {
        ((ApplyCouponCartViewHolder.CouponClickCallback) listener).showPromoCodeInfo(holder.couponCode, null, null,
                CartConstants.CouponValidationEnum.VALID_COUPON);
    }
}
