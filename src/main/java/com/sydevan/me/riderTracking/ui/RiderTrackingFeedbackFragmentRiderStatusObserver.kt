/*
 * Applies a rider order status event to the feedback fragment. Non-null data is stored on the
 * fragment and redrawn if the status view is visible. Either way the feedback views are refreshed.
 * Events already handled are ignored.
 */
package com.sydevan.me.riderTracking.ui

import android.view.View
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel

internal class RiderTrackingFeedbackFragmentRiderStatusObserver(val fragment: RiderTrackingFeedbackFragment): (Event<RiderTrackingOrderStatusModel>) -> Unit {
    override fun invoke(data: Event<RiderTrackingOrderStatusModel>) {
        if (!data.isAlreadyHandled) {
            if (data.data != null) {
                fragment.orderStatusModel = data.data
                if (fragment.binding!!.statusLayout.statusView.visibility == View.VISIBLE){
                    fragment.showOrderStatus()
                }
                RiderTrackingFeedbackFragment.updateFeedbackViews(fragment)
            } else {
                RiderTrackingFeedbackFragment.updateFeedbackViews(fragment)
            }
        }
    }

}
