package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.HomeFragment;

/** Once freshly loaded widgets are in the list, home shows them from the top. */
public final class HomeFragmentRunnable implements Runnable {
    public final HomeFragment fragment;

    public HomeFragmentRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.rvHome != null) {
            fragment.rvHome.scrollToPosition(0);
        }
    }
}
