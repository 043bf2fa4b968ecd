/*
 * Resets the app's cart store and then refreshes the cart, in that order, so the refresh runs
 * after the reset.
 */
package com.sydevan.me.ui.home.menu.cart;

public final class CartRefreshRunnable implements Runnable {
    public final CartFragment fragment;

    public CartRefreshRunnable(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.cartViewModel.getDependencies().app.getCartStore().reset();
        fragment.refreshCart();
    }
}
