package app.core.data.util.tracking.analytics;

import com.google.android.material.tabs.TabLayout;
import com.sydevan.me.ui.home.location.LocationBaseFragment;

/** Runs once an order-mode tab is attached; kind 3: the tab of the screen's order mode is selected. */
public final class TabSelectRunnable implements Runnable {
    public final int kind;
    public final LocationBaseFragment fragment;
    public final TabLayout.Tab tab;

    public TabSelectRunnable(int kind, LocationBaseFragment fragment, TabLayout.Tab tab) {
        this.kind = kind;
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void run() {
        if (kind == 3) {
            LocationBaseFragment.selectTab(fragment, tab);
        }
    }
}
