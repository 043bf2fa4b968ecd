/*
 * Handles the result of submitting a rating. An unhandled event hides the loader, then either
 * offers the Play Store rating sheet and shows the feedback result, or shows the server's failure
 * message.
 */
package com.sydevan.me.riderTracking.ui

import app.core.data.util.tracking.analytics.RatingSheetCallback
import com.sydevan.me.util.DialogHelper
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result

internal class RiderTrackingFeedbackFragmentSubmitRatingClosure(val fragment: RiderTrackingFeedbackFragment): (Event<Result<*>>?) -> Unit{
    override fun invoke(data: Event<com.torlevex.api.model.base.Result<*>>?) {
        if (data != null && !data.isAlreadyHandled) {
            fragment.hideLoader()
            val res = data.data
            // Success needs both isSuccessful and status code 200; a 201, for example, goes to the
            // error branch, which shows nothing when failureResponse is null.
            if (res!!.isSuccessful && res.statusCode == 200) {
                // The bar's rating is truncated, so 4.5 stars pass 4.
                val rating = fragment.binding!!.ratingLayout.ratingBar.rating.toInt()
                fragment.activity?.let {activity->
                    DialogHelper.showRateOnPlayStoreSheet(activity,
                        RatingSheetCallback(activity, fragment, rating), true
                    )
                }
                fragment.showFeedbackResult(true, false)
            } else {
                if (res.failureResponse != null) {
                    fragment.showError(res!!.failureResponse.message)
                }
            }
        }
    }

}
