package com.sydevan.me.ui.home.menu.checkout;

import com.sydevan.me.util.DialogHelper;

/**
 * The "review cart" dialog of checkout (a coupon used but not applied): its button takes the user
 * back to the cart, which validates again.
 */
public final class ReviewCartListener implements DialogHelper.DialogActionListener {
    public final CheckOutFragment f;

    public ReviewCartListener(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public void onPositive() {
        f.dialog = null;
        f.host.backToCart(true);
    }

    @Override
    public void onNegative() {
        f.dialog = null;
    }
}
