package com.sydevan.me.ui.home.menu.menudetail;

import com.google.android.material.tabs.TabLayout;

/**
 * Selects the tab at index once the delay that CustomizationAdapter posts it with has passed, so
 * the selection scrolls the list to that step. A screen whose view is gone by then keeps no tabs,
 * and nothing is selected.
 */
public final class TabSelectDelayedRunnable implements Runnable {
    public final CustomizeItemsFragmentMenu fragment;
    public final int index;

    public TabSelectDelayedRunnable(CustomizeItemsFragmentMenu fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        TabLayout tabLayout = fragment.tabLayout;
        TabLayout.Tab tab = tabLayout != null ? tabLayout.getTabAt(index) : null;
        if (tab != null) {
            tab.select();
        }
    }
}
