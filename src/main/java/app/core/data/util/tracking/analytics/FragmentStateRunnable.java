package app.core.data.util.tracking.analytics;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Clears the adapter's flag and runs its follow-up work.
 */
public final class FragmentStateRunnable implements Runnable {

  public FragmentStateRunnable(FragmentStateAdapter adapter) {
    this.adapter = adapter;
  }

  public final FragmentStateAdapter adapter;

  @Override
  public final void run() {
    // j is cleared before r() runs, so r() already sees it as false.
    adapter.j = false;
    adapter.r();
  }
}
