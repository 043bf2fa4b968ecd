package com.sydevan.me.ui.home.menu.cart;

import androidx.recyclerview.widget.RecyclerView;

/**
 * On each notification this observer routes to d, and the list jumps back to the top.
 */
public final class CartScrollObserver extends RecyclerView.g {
    public final CartFragment fragment;

    public CartScrollObserver(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        fragment.rvCart.d0(0);
    }
}
