package com.sydevan.me.ui.home.menu.checkout;

import com.sydevan.me.util.DialogHelper;

/** The checkout's cart-drop dialog (OrderHistoryObserver case 10): proceeding validates the cart again; cancel keeps the checkout as it is. */
public final class CartDropListener implements DialogHelper.DialogActionListener {
    public final CheckOutFragment fragment;

    public CartDropListener(CheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        fragment.validateCart();
    }

    @Override
    public void onNegative() {
    }
}
