/*
 * Dialog listener for the cart screen: the negative button sends the user to the host's
 * explore-menu action, and the positive button does nothing.
 */
package com.sydevan.me.ui.home.menu.cart;

import com.sydevan.me.util.DialogHelper;

public final class CartEmptyCallback implements DialogHelper.DialogActionListener {
    public final CartFragment fragment;

    public CartEmptyCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
        fragment.host.exploreMenuClick();
    }
}
