/*
 * FrameLayout that, on construction, adds itself to a host ViewGroup's overlay and stores itself
 * on the host under the ghost_view_holder tag. It accepts children only while attached. When its
 * last child is removed, it leaves the overlay, clears the tag and becomes detached, after which
 * adding any view throws.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.kfc.oman.R;

import java.util.ArrayList;

public final class GhostViewHolder extends FrameLayout {

	public static final int DEFAULT_STATE = 0;

	public final ViewGroup host;

	public boolean attached;

	public GhostViewHolder(final ViewGroup host) {
		super(host.getContext());
		this.setClipChildren(false);
		this.host = host;
		host.setTag(R.id.ghost_view_holder, this);
		host.getOverlay().add(this);
		this.attached = true;
	}

	/**
	 * The method recurses to the top first, so the list runs from the outermost ViewGroup ancestor
	 * down to view. For example, C inside B inside A, where A's parent is not a ViewGroup, appends
	 * [A, B, C]. The list is not cleared beforehand.
	 */
	public static void collectAncestors(final View view, final ArrayList<View> ancestors) {
		final ViewParent vp = view.getParent();
		if (vp instanceof ViewGroup) {
			collectAncestors((View) vp, ancestors);
		}
		ancestors.add(view);
	}

	@Override
	public final void onViewAdded(final View child) {
		if (this.attached) {
			super.onViewAdded(child);
			return;
		}
		throw new IllegalStateException("This GhostViewHolder is detached!");
	}

	@Override
	public final void onViewRemoved(final View child) {
		super.onViewRemoved(child);
		// The test catches the last child whether it still counts at this point (one child, equal
		// to the removed one) or is already gone (zero children).
		if ((this.getChildCount() == 1 && this.getChildAt(DEFAULT_STATE) == child) || this.getChildCount() == DEFAULT_STATE) {
			final ViewGroup host = this.host;
			host.setTag(R.id.ghost_view_holder, null);
			host.getOverlay().remove(this);
			this.attached = false;
		}
	}
}
