/*
 * Acts only on failure events that are not already marked handled and that carry a response. It
 * refreshes the store list, and when the response code is 304 it also moves the map camera to the
 * view model's default latitude and longitude.
 */
package com.sydevan.me.mapstoreselection.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import kotlin.jvm.functions.Function1

internal class MapStoreSelectionFragmentFailureObserver(private val fragment: MapStoreSelectionFragment)
    : Function1<Event<FailureResponse>?, Unit> {

    override fun invoke(failureResponseEvent: Event<FailureResponse>?) {
        if (failureResponseEvent != null && !failureResponseEvent.isAlreadyHandled) {
            val failureResponse = failureResponseEvent.data
            if (failureResponse != null) {
                fragment.updateStoreList()

                if (failureResponse.code == 304){
                    fragment.moveCameraToCoordinates(fragment.viewModel.defaultLatitude.toDouble(),
                        fragment.viewModel.defaultLongitude.toDouble()
                    )
                }
            }
        }
    }

}
