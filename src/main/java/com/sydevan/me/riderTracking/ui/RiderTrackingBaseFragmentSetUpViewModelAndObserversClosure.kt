/*
 * Forwards a failure event to the fragment's handleFailure, but only while the event's
 * isAlreadyHandled flag is false.
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse

internal class RiderTrackingBaseFragmentSetUpViewModelAndObserversClosure(val fragment: RiderTrackingBaseFragment): (Event<FailureResponse>) -> Unit {
    override fun invoke(data: Event<FailureResponse>) {
        if (!data.isAlreadyHandled) {
            fragment.handleFailure(data.data)
        }
    }

}
