/*
 * Applies an order status update to the order status fragment. It writes the new status into
 * orderInfo and sends a View tracking event when the status changed. It then refreshes the status
 * views, and for ON_THE_WAY starts the rider login and driver details through
 * callLoginApiAndDriveDetail.
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.order.OrderSatusModel
import app.core.data.util.tracking.analytics.RiderTrackingViewModel

internal class RiderTrackingOrderStatusFragmentSetUpViewModelAndObserversClosure(
    private val fragment: RiderTrackingOrderStatusFragment
) : Function1<Event<OrderSatusModel>, Unit> {
  override fun invoke(result: Event<OrderSatusModel>) {
    if (result.isAlreadyHandled) return
    val data = result.data
    if (data != null && data.status != null) {
      // If orderInfo is null this write is skipped and no tracking event is sent, but
      // updateStatusViews still runs with the new status.
      this@RiderTrackingOrderStatusFragmentSetUpViewModelAndObserversClosure.fragment.orderInfo?.status =
          data.status
      val localOrderInfo = this@RiderTrackingOrderStatusFragmentSetUpViewModelAndObserversClosure.fragment.orderInfo
      if (localOrderInfo != null) {
        if (this@RiderTrackingOrderStatusFragmentSetUpViewModelAndObserversClosure.fragment.currentStatus != localOrderInfo.status) {
          // ON_THE_WAY is neither tracked nor stored in currentStatus, so currentStatus keeps the
          // last other status. Any other status is recorded once, so a repeat of the same status
          // sends no second event.
          if (OrderInfo.OrderStatus.ON_THE_WAY != localOrderInfo.status) {
            val trackingInformation: RiderTrackingViewModel? = this@RiderTrackingOrderStatusFragmentSetUpViewModelAndObserversClosure.fragment.viewModel
            if (trackingInformation != null) {
              trackingInformation.trackOrderEvent(localOrderInfo.status.toString(), "View", localOrderInfo, null, null)
            }
            this@RiderTrackingOrderStatusFragmentSetUpViewModelAndObserversClosure.fragment.currentStatus =
                localOrderInfo.status
          }
        }
      }
      this@RiderTrackingOrderStatusFragmentSetUpViewModelAndObserversClosure.fragment.updateStatusViews(data.status)
      if (OrderInfo.OrderStatus.ON_THE_WAY == data.status) {
        fragment.callLoginApiAndDriveDetail()
      }
    }
  }
}
