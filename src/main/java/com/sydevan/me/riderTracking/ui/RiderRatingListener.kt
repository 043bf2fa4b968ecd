/*
 * Routes a rating-bar change to one of two screens, chosen by the integer `type`. When `type` is
 * 0, the target is treated as a RiderTrackingFeedbackFragment: a low rating goes to its feedback
 * listener, and a higher one is submitted through its feedback view model. In that mode a
 * "ClickedOnRateUs" event is also tracked. Any other `type` passes the rating to
 * OrderStatusFragment.handleRatingSubmit.
 */
package com.sydevan.me.riderTracking.ui

import android.widget.RatingBar

import com.sydevan.me.ui.orderstatus.OrderStatusFragment

import app.core.data.util.tracking.analytics.BaseFragment
import app.core.common.shared.base.support.CallbackObserverAdapter

class RiderRatingListener(val type: Int, val target: BaseFragment) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        when (type) {
            0 -> {
                // With `type` 0, `target` must be a RiderTrackingFeedbackFragment, or this cast
                // throws ClassCastException.
                val fragment = target as RiderTrackingFeedbackFragment
                // ratings of 3 or less go to the listener, higher ones are submitted directly
                if (rating <= 3) {
                    fragment.feedbackListener?.onLowRating(rating, fragment.orderInfo)
                } else {
                    fragment.showLoading()
                    fragment.feedbackViewModel?.apply {
                        val data =
                            submitRating(fragment.binding!!.ratingLayout.ratingBar.rating.toInt(), fragment.orderInfo)
                        data?.observe(
                            fragment.viewLifecycleOwner,
                            CallbackObserverAdapter(RiderTrackingFeedbackFragmentSubmitRatingClosure(fragment), 2)
                        )
                    }
                }
                // The event is tracked after either branch, but only when orderInfo is non-null.
                fragment.orderInfo?.let {
                    fragment.viewModel?.trackFeedbackScreen("ClickedOnRateUs", fragment.screenName, it, null, null, null, null)
                }
            }

            else -> {
                OrderStatusFragment.handleRatingSubmit(target as OrderStatusFragment, rating)
            }
        }
    }
}
