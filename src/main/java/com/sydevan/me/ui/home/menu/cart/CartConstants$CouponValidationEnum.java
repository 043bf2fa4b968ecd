package com.sydevan.me.ui.home.menu.cart;

/**
 * Result of checking a coupon against the cart, with surprise coupons kept apart.
 */
public enum CartConstants$CouponValidationEnum{
        VALID_COUPON, INVALID_COUPON, SURPRISE_VALID_COUPON, SURPRISE_INVLID_COUPON, NO_COUPON
    }
