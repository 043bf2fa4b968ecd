/*
 * A cart list entry for the coupon row that carries the latest coupon validation status. It
 * reports the fixed view type 3 among ICartItem types.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.ui.home.menu.cart.CartConstants;
import com.torlevex.api.model.ICartItem;

public class ApplyCoupon  implements ICartItem {

    /**
     * Stays null until a validation result is set.
     */
    private CartConstants.CouponValidationEnum couponValStatus= null;

    @Override
    public int getItemViewType() {
        return 3;
    }

    public CartConstants.CouponValidationEnum getCouponValStatus() {
        return couponValStatus;
    }

    public void setCouponValStatus(CartConstants.CouponValidationEnum couponValStatus) {
        this.couponValStatus = couponValStatus;
    }
}
