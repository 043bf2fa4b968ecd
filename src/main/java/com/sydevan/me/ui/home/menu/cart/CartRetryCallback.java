/*
 * Dialog listener for the cart screen in which only the negative button acts, by refreshing the
 * cart; the positive button does nothing.
 */
package com.sydevan.me.ui.home.menu.cart;

import com.sydevan.me.util.DialogHelper;

public final class CartRetryCallback implements DialogHelper.DialogActionListener {
    public final CartFragment fragment;

    public CartRetryCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
        fragment.refreshCart();
    }
}
