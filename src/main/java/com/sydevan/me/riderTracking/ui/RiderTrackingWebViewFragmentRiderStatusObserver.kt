/*
 * Maps a rider order status result for the web view fragment onto one of two screens:
 * onThankYouStatus(true) for DELIVERED, and onExpiredStatus(true) for any other status or for a
 * result with no data.
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel

internal class RiderTrackingWebViewFragmentRiderStatusObserver(
    private val fragment: RiderTrackingWebViewFragment
) : Function1<Event<RiderTrackingOrderStatusModel>, Unit> {
  override fun invoke(result: Event<RiderTrackingOrderStatusModel>) {
    // An event whose isAlreadyHandled flag is set calls neither screen.
    if (result.isAlreadyHandled) return
    val data = result.data
    var handled = false
    if (data != null) {
      handled = true
      val localStatus = data.orderStatusName
      // Only a delivered order shows thank-you; every other status, including cancelled, is
      // treated as expired.
      if (localStatus != null && localStatus.isNotEmpty() && localStatus == "DELIVERED") {
        fragment.onThankYouStatus(true)
      } else {
        fragment.onExpiredStatus(true)
      }
    }
    if (!handled) {
      fragment.onExpiredStatus(true)
    }
  }
}
