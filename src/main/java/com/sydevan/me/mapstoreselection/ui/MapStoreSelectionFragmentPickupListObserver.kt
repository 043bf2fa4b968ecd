/*
 * For each event not yet marked handled, replaces the contents of the fragment's pickupList with
 * the event's locations and refreshes the store list. Clearing before addAll keeps locations from
 * piling up across emissions. If the map already exists, onPickupListRefreshed runs; otherwise
 * only isFirstLoad is set to false.
 */
package com.sydevan.me.mapstoreselection.ui

import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.base.Event
import kotlin.jvm.functions.Function1

internal class MapStoreSelectionFragmentPickupListObserver(private val fragment: MapStoreSelectionFragment)
    : Function1<Event<List<PickupLocation>>?, Unit> {

    override fun invoke(pickupLocationsEvent: Event<List<PickupLocation>>?) {
        if (pickupLocationsEvent != null && !pickupLocationsEvent.isAlreadyHandled) {
            val pickupLocations = pickupLocationsEvent.data
            fragment.pickupList.clear()
            fragment.pickupList.addAll(pickupLocations as ArrayList<PickupLocation>)
            fragment.updateStoreList()

            if (fragment.map != null)
                fragment.onPickupListRefreshed()
            else
                fragment.isFirstLoad = false
        }
    }

}
