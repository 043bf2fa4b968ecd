/*
 * Filters items by a boolean flag. The filter is bound to the context's shared state tracker,
 * treats an item as unmet when its value is false, and applies only to specs whose constraints
 * require the flag.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

public final class ItemFilter
		extends ItemFilterBase {
	public ItemFilter(Context context, TaskRunner runner) {
		super(TrackerSet.get(context, runner).stateTracker);
	}

	@Override
	public final boolean isUnmet(Object item) {
		// The item must be a non-null Boolean, because it is cast and then unboxed here.
		return !(Boolean) item;
	}

	@Override
	public final boolean hasRequirement(ItemSpec key) {
		return key.constraints.requiresFlag;
	}
}
