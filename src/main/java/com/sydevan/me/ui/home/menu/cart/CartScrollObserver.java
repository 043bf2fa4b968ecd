package com.sydevan.me.ui.home.menu.cart;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When rows are inserted, the list jumps back to the top.
 */
public final class CartScrollObserver extends RecyclerView.AdapterDataObserver {
    public final CartFragment fragment;

    public CartScrollObserver(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        fragment.rvCart.scrollToPosition(0);
    }
}
