package com.sydevan.me.ui.home.menu.menu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling of a category's list: a drag ends the highlight of a single product, and once the list
 * settles the products in view are tracked.
 */
public final class MenuListScrollListener extends RecyclerView.OnScrollListener {
    public final MenuListFragment fragment;

    public MenuListScrollListener(MenuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.adapter.clearExpandedPosition();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.getView() != null) {
            fragment.sendVisibleItems();
        }
    }
}
