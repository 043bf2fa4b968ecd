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
     * The checked state is written to the store before it is reported, so the listener sees the new
     * selection.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        store.isSelected = isChecked
        owner.listener.onStoreSelected(position, store)
    }
}
