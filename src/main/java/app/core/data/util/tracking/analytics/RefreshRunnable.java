/*
 * Re-renders the home screen widgets from the fragment's current state when run.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.HomeFragment;

import java.util.ArrayList;

public final class RefreshRunnable implements Runnable {

  public final HomeFragment fragment;

  public RefreshRunnable(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    // Skips the update when the fragment is detached or its view is gone, since the adapter work
    // needs both.
    if(null == fragment.getActivity() || null== fragment.getView())return;

    // A copy of homeWidgets is passed, so the adapter does not hold the fragment's own list.
    fragment.homeAdapter.updateWidgets(
        new ArrayList<>(fragment.homeWidgets),
        fragment.orderHistory, fragment.selectedOrderHistory,
        fragment.authResponse);
  }
}
