package app.core.data.util.tracking.analytics

import com.torlevex.api.model.address.Store

/** Nearest store first, by the distance the store list came with. */
class StoreDistanceComparator : Comparator<Store> {
    override fun compare(first: Store, second: Store): Int = first.storeDistance.compareTo(second.storeDistance)
}
