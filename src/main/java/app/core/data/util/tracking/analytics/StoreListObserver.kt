package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.location.addlocation.CarhopFragment
import com.torlevex.api.model.base.Event

/** Kind 0: the pickup cities and stores reach the carhop screen's pickers. */
class StoreListObserver(private val target: Any, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        if (kind == 0) {
            CarhopFragment.onPickupLocationsLoaded(target as CarhopFragment, t as Event<*>?)
        }
    }
}
