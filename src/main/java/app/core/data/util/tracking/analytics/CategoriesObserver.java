package app.core.data.util.tracking.analytics;

import androidx.fragment.app.Fragment;

import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;

import java.util.List;

/**
 * Keeps the home activity's menu categories: kind 0 observes the categories of the selected
 * store, kind 1 the reload after the list was cleared.
 */
public final class CategoriesObserver implements LiveDataObserver {
    public final HomeActivity activity;
    public final int kind;

    public CategoriesObserver(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object obj) {
        activity.setCategories((List) obj);
        // a submenu link that opened home waited for the store's categories (HomeFragment.handleDeepLink)
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        if (obj != null && !((List) obj).isEmpty() && home instanceof HomeFragment && ((HomeFragment) home).linkType == 2) {
            ((HomeFragment) home).handleDeepLink(true);
        }
    }
}
