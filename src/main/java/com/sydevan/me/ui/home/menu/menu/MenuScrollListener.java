/*
 * Keeps the menu fragment's category state in step with scrolling of its product list. When
 * scrolling settles, it clears the fragment's loadingCategories flag and refreshes the visible
 * category header. When the user starts dragging, it collapses any expanded row. On each scroll
 * step, while categories are not loading, it compares the selected tab with the list's position,
 * expecting the last tab once the bottom is reached.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MenuScrollListener extends RecyclerView.OnScrollListener {
    public final MenuFragment fragment;

    public MenuScrollListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // While loadingCategories is set, the onScrolled comparison is skipped; the flag
                // is cleared only once the list comes to rest.
                if (fragment.loadingCategories) {
                    fragment.loadingCategories = false;
                }
                fragment.refreshVisibleCategoryHeader();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // Dragging is ignored when the fragment has no view, is detached, or has no
                // adapter yet, because collapsing triggers a full rebind through the adapter.
                if (fragment.getView() == null || !fragment.isAdded() || fragment.productAdapter == null) {
                    break;
                }
                fragment.productAdapter.clearExpandedPosition();
                break;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!fragment.loadingCategories && fragment.tabLayout != null) {
            // When the list cannot scroll further down, the selected tab is expected to be the
            // last one, at index tab count minus one.
            if (!recyclerView.canScrollVertically(1)) {
                int topCatPos = fragment.tabLayout.getTabCount() - 1;
                if (fragment.tabLayout.getSelectedTabPosition() != topCatPos) {
                    // Fails with a NullPointerException when the selected tab is out of sync
                    throw null;
                }
                return;
            }
            // Otherwise the first fully visible adapter position is compared directly with the
            // selected tab index, treating a row position as a tab index.
            int topCatPos = fragment.layoutManager.findFirstCompletelyVisibleItemPosition();
            if (fragment.tabLayout.getSelectedTabPosition() != topCatPos) {
                // Fails with a NullPointerException when the selected tab is out of sync
                throw null;
            }
        }
    }
}
