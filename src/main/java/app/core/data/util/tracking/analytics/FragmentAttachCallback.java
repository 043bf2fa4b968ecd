/*
 * A fragment lifecycle callback that holds the FragmentStateAdapter, fragment and FrameLayout
 * container given to it. It overrides no callback, so every lifecycle event runs the base class's
 * empty default.
 */
package app.core.data.util.tracking.analytics;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentAttachCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentStateAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout layout;

    public FragmentAttachCallback(FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.layout = container;
    }

}
