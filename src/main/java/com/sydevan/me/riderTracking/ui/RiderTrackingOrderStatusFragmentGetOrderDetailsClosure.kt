/*
 * Applies a fetched order by cancelling the fragment's ping, then copying the event's data into
 * orderInfo and webViewStatus before calling setupTrackingInfo and loadOrderDetails, so both see
 * the new values.
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.checkoutapi.OrderInfo

internal class RiderTrackingOrderStatusFragmentGetOrderDetailsClosure(
    private val fragment: RiderTrackingOrderStatusFragment
) : Function1<Event<OrderInfo>?, Unit> {
  override fun invoke(it: Event<OrderInfo>?) {
    this@RiderTrackingOrderStatusFragmentGetOrderDetailsClosure.fragment.cancelPing()
    // A null event still cancels the ping but leaves the order untouched.
    if (it != null) {
      this@RiderTrackingOrderStatusFragmentGetOrderDetailsClosure.fragment.orderInfo = it.data
      this@RiderTrackingOrderStatusFragmentGetOrderDetailsClosure.fragment.webViewStatus =
          this@RiderTrackingOrderStatusFragmentGetOrderDetailsClosure.fragment.orderInfo?.webViewStatus
      fragment.setupTrackingInfo()
      fragment.loadOrderDetails()
    }
  }
}
