/*
 * Posted to run once the selected tab's zoom ends; only kind 0 acts, by calling setTabIconSize
 * with true on the held icon.
 */
package app.core.data.util.tracking.analytics;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.sydevan.me.ui.home.location.LocationBaseFragment;

/** Runs after a selected order-mode tab's zoom; kind 0: its icon takes the selected size. */
public final class TabAnimationRunnable implements Runnable {
    public final LocationBaseFragment fragment;
    public final int kind;
    public final AppCompatImageView icon;
    public final TabLayout.Tab tab;

    public TabAnimationRunnable(LocationBaseFragment fragment, int kind, AppCompatImageView icon, TabLayout.Tab tab) {
        this.fragment = fragment;
        this.kind = kind;
        this.icon = icon;
        this.tab = tab;
    }

    @Override
    public void run() {
        // Any other kind makes the run a no-op.
        if (kind == 0) {
            fragment.setTabIconSize(true, icon);
        }
    }
}
