package com.sydevan.me.ui.home.menu.cart;

/**
 * Availability state of a cart line; only two values, no unknown state.
 */
public enum CartConstants$CartItemAvailability{
        AVAILABLE, NOT_AVAILABLE
    }
