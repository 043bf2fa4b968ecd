/*
 * Numbers each kind of cart row from 0 to 12, and implementers return one of these values from
 * getItemViewType; every field is implicitly public static final, with or without the modifier.
 */
package com.torlevex.api.model;

public interface ICartItem {
    public int CART_PRODUCT=0;
    public int CART_EXPLORE_MENU=1;
    public int CART_PROMO_HEADER=2;
    public int CART_APPLY_COUPON=3;
    public int CART_ADD_ONS=4;
    public int CART_BILLING=5;
    public int CART_FREE_ITEM=6;
    public int CART_INSTRUCTIONS=7;
    int GO_GREEN = 8;
    public int GO_GREEN_WIDGET = 9;
    public int OPTIONAL_GO_GREEN_WIDGET = 10;
    public int LOYALTY_POTENTIAL_EARNING_WIDGET = 11;
    public int PROGRESSIVE_COUPON = 12;

    int getItemViewType();
}
