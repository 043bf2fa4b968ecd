/*
 * Two nested enums name whether a cart row's item is available and what a coupon check found.
 */
package com.sydevan.me.ui.home.menu.cart;

/** States shown by the cart's rows. */
public final class CartConstants {

    public enum CartItemAvailability {
        AVAILABLE, NOT_AVAILABLE
    }

    public enum CouponValidationEnum {
        VALID_COUPON, INVALID_COUPON, SURPRISE_VALID_COUPON, SURPRISE_INVLID_COUPON, NO_COUPON, DELETE_COUPON
    }

    /**
     * Private, so the class only groups the enums and is never instantiated.
     */
    private CartConstants() {
    }
}
