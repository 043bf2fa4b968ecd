/*
 * Keeps the fragment's tabs following the list as it scrolls: the tab of the first visible row is
 * selected, or the last tab once the list cannot scroll further down.
 */
package com.sydevan.me.ui.home.menu.menudetail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MenuDetailScrollListener extends RecyclerView.OnScrollListener {
    public final CustomizeItemsFragmentMenu fragment;

    public MenuDetailScrollListener(CustomizeItemsFragmentMenu fragment) { this.fragment = fragment; }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A tab the user picked is respected until scrolling settles, then scroll-driven selection
        // resumes.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.userTabSelected)
            fragment.userTabSelected = false;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!fragment.userTabSelected) {
            if (!recyclerView.canScrollVertically(1))
                CustomizeItemsFragmentMenu.selectTab(fragment, fragment.tabLayout.getTabCount() - 1);
            else
                CustomizeItemsFragmentMenu.selectTab(fragment, fragment.layoutManager.findFirstVisibleItemPosition());
        }
    }
}
