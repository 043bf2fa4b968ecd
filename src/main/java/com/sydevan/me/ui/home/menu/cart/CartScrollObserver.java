package com.sydevan.me.ui.home.menu.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.core.data.util.tracking.analytics.LiveDataObserver;

/**
 * When rows are inserted, the list jumps back to the top.
 */
public final class CartScrollObserver extends RecyclerView.AdapterDataObserver implements LiveDataObserver {
    public final CartFragment fragment;

    public CartScrollObserver(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        fragment.rvCart.scrollToPosition(0);
    }

    /** A scroll request from the view model: the list goes back to its top. */
    @Override
    public final void onChanged(Object value) {
        if (fragment.rvCart != null) fragment.rvCart.scrollToPosition(0);
    }
}
