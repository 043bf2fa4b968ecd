/*
 * Layout-change listener on a FrameLayout that waits for the layout to gain a parent. On the first
 * layout change where a parent exists, it unregisters itself and passes the stored
 * FragmentPageHolder to the adapter's t method.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentLayoutListener implements View.OnLayoutChangeListener {

	public final FragmentStateAdapter adapter;

	public final FrameLayout layout;

	public final FragmentPageHolder callback;

	public FragmentLayoutListener(
			final FragmentStateAdapter adapter,
			final FrameLayout layout,
			final FragmentPageHolder callback) {
		this.adapter  = adapter;
		this.layout   = layout;
		this.callback = callback;
	}

	@Override
	public final void onLayoutChange(
			final View v,
			int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight,
			int oldBottom) {
		if (this.layout.getParent() != null) {
			// The listener is removed before t is called, so later layout passes do not repeat the
			// call.
			this.layout.removeOnLayoutChangeListener(this);
			this.adapter.t(this.callback);
		}
	}
}
