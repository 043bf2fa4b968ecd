package com.sydevan.me.ui.home.menu.cart;

import com.sydevan.me.util.DialogHelper;

/**
 * Has the same effect as CartRetryCallback: only the negative button reloads the cart.
 */
public final class CartDismissCallback implements DialogHelper.DialogActionListener {
    public final CartFragment fragment;

    public CartDismissCallback(CartFragment fragment) {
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
