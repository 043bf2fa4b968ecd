/*
 * Handles a rider login result for the order status fragment. With an access token, a stored
 * orderInfo and a view model, it fetches the rider order status for the order id; in any other
 * case it falls back to onPingTick.
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel
import app.core.data.util.tracking.analytics.RiderTrackingViewModel

internal class RiderTrackingOrderStatusFragmentRiderLoginObserver(
    private val fragment: RiderTrackingOrderStatusFragment
) : Function1<Event<RiderTrackingLoginModel>, Unit> {
  override fun invoke(result: Event<RiderTrackingLoginModel>) {
    if (result.isAlreadyHandled) return
    val data = result.data
    var handled = false
    if (data != null && data.accessToken != null) {
      val orderInfo: OrderInfo? = fragment.orderInfo
      if (orderInfo != null) {
        val localViewModel: RiderTrackingViewModel? = fragment.viewModel
        if (localViewModel != null) {
          val id = orderInfo.id
          // The creation time is read but not passed on
          orderInfo.createdAt
          localViewModel.fetchRiderOrderStatus(id)
          // handled is set only after the fetch is requested, so a missing token, orderInfo or
          // view model all lead to onPingTick.
          handled = true
        }
      }
    }
    if (!handled) {
      fragment.onPingTick()
    }
  }
}
