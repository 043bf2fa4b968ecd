/*
 * Cart list entry that carries a coupon validation status and reports a fixed view type to
 * whatever renders ICartItem rows.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.ui.home.menu.cart.CartConstants.CouponValidationEnum;
import com.torlevex.api.model.ICartItem;

public class PromoCouponHeader implements ICartItem {
    private CouponValidationEnum couponValidStatus;

    public PromoCouponHeader(CouponValidationEnum couponValidStatus){
        this.couponValidStatus = couponValidStatus;
    }

    /**
     * Every instance returns 2, whatever its status.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    public CouponValidationEnum getCouponValidStatus() {
        return this.couponValidStatus;
    }

    public void setCouponValidStatus(CouponValidationEnum couponValidStatus) {
        this.couponValidStatus = couponValidStatus;
    }
}
