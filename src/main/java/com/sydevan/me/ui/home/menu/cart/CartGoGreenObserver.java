/*
 * Refreshes Go Green rows whenever the observed value changes, ignoring the value itself: it walks
 * every adapter position and rebinds each GoGreenViewHolder it finds with the view model's current
 * config. findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
 * rows on screen are redrawn. Nothing runs until the list and its adapter exist.
 */
package com.sydevan.me.ui.home.menu.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.menu.cart.viewholders.GoGreenViewHolder;

import app.core.data.util.tracking.analytics.LiveDataObserver;

public final class CartGoGreenObserver implements LiveDataObserver {
    public final CartFragment fragment;

    public CartGoGreenObserver(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        CartFragment fragment = this.fragment;
        if (fragment.rvCart != null && fragment.rvCart.getAdapter() != null) {
            int itemCount = fragment.rvCart.getAdapter().getItemCount();

            for (int i = 0; i < itemCount; ++i) {
                RecyclerView.ViewHolder vh = fragment.rvCart.findViewHolderForAdapterPosition(i);

                if (vh instanceof GoGreenViewHolder) {
                    ((GoGreenViewHolder) vh).bindConfig(fragment.cartViewModel.getGoGreenConfig());
                }
                fragment.cartViewModel.fetchGoGreenConfig(fragment.goGreenConfig);
            }
        }

    }
}
