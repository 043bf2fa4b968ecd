/*
 * Asks the view model to fetch the rider's order status when an unhandled login event carries an
 * access token and the fragment has order info. Otherwise, or with a null viewModel, nothing
 * happens.
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel

internal class RiderTrackingFeedbackFragmentRiderLoginObserver(val fragment: RiderTrackingFeedbackFragment): (Event<RiderTrackingLoginModel>) -> Unit{
    override fun invoke(data: Event<RiderTrackingLoginModel>) {
        if (!data.isAlreadyHandled && data.data?.accessToken != null && fragment.orderInfo != null) {
                fragment.viewModel?.fetchRiderOrderStatus(fragment.orderInfo!!.getOrderId())
        }
    }
}
