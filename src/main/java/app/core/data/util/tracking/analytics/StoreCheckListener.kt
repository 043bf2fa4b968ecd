package app.core.data.util.tracking.analytics

import android.widget.CompoundButton
import com.torlevex.api.model.address.Store

/**
 * Handles store selection change events
 */
class StoreCheckListener(
    private val store: Store,
    private val owner: StoreListAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The checked state is written to the store before tracking, so the tracker sees the new
     * selection.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        store.isSelected = isChecked
        owner.tracker.logAction("swipe")
        owner.tracker.trackSelection(position, store)
    }
}
