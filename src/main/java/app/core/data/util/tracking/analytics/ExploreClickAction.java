package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.menu.MenuListFragment;

/** "Explore" on an empty menu list: the menu goes back to its first category. */
public final class ExploreClickAction implements View.OnClickListener {
    public final MenuListFragment fragment;

    public ExploreClickAction(MenuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getParentFragment() instanceof MenuFragment) {
            ((MenuFragment) fragment.getParentFragment()).scrollToFirstCategory();
        }
    }
}
