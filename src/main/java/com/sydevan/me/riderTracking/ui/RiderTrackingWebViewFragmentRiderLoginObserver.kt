/*
 * Handles a rider login result for the web view fragment. With an access token, a stored orderInfo
 * and a view model, it fetches the rider order status by order id; otherwise it calls
 * onExpiredStatus(true).
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel
import app.core.data.util.tracking.analytics.RiderTrackingViewModel

internal class RiderTrackingWebViewFragmentRiderLoginObserver(
    private val fragment: RiderTrackingWebViewFragment
) : Function1<Event<RiderTrackingLoginModel>, Unit> {
  override fun invoke(result: Event<RiderTrackingLoginModel>) {
    if (result.isAlreadyHandled) return
    val data = result.data
    var handled = false
    if (data != null && data.accessToken != null) {
      val orderInfo = fragment.orderInfo
      if (orderInfo != null) {
        val localViewModel: RiderTrackingViewModel? = fragment.viewModel
        if (localViewModel != null) {
          val id = orderInfo.id
          // The creation time is read but not passed on
          orderInfo.createdAt
          localViewModel.fetchRiderOrderStatus(id)
          // handled is set only once the fetch is requested, so a missing token, order or view
          // model all end in onExpiredStatus.
          handled = true
        }
      }
    }
    if (!handled) {
      fragment.onExpiredStatus(true)
    }
  }
}
