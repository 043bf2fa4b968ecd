/*
 * Click handler for a store row that marks the store selected and passes its position to the
 * adapter's listener. This happens only while the store is unselected, so repeat clicks do
 * nothing.
 */
package app.core.data.util.tracking.analytics

import android.view.View
import com.torlevex.api.model.address.Store

class StoreClickListener(
    val store: Store,
    val adapter: StoreListAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!store.isSelected) {
            store.isSelected = true
            adapter.listener.onStoreSelected(position, store)
        }
    }
}
