/*
 * Responds to a rider-tracking login result for the order status fragment. With an access token it
 * opens the rider tracking map from the fragment's orderInfo, trackOrderFor and orderStatusModel.
 * Without a token it sets shouldCallLogin. The rider status observer creates this listener after
 * it has stored orderStatusModel.
 */
package com.sydevan.me.riderTracking.ui

import com.torlevex.api.model.base.Event
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel

internal class RiderTrackingOrderStatusFragmentCallTrackingWebViewListener(
    private val fragment: RiderTrackingOrderStatusFragment
) : Function1<Event<RiderTrackingLoginModel>, Unit> {
  override fun invoke(result: Event<RiderTrackingLoginModel>) {
    if (result.isAlreadyHandled) return
    val data = result.data
    var handled = false
    // A token alone counts as handled, even when the map can't open because orderInfo is null or
    // canUpdateUi is false; in that case shouldCallLogin stays unchanged too.
    if (data != null && data.accessToken != null) {
      handled = true
      val orderInfo = this@RiderTrackingOrderStatusFragmentCallTrackingWebViewListener.fragment.orderInfo
      if (orderInfo != null && fragment.canUpdateUi()) {
        this@RiderTrackingOrderStatusFragmentCallTrackingWebViewListener.fragment.host?.toggleLoader(false)
        val owner = this@RiderTrackingOrderStatusFragmentCallTrackingWebViewListener.fragment
        val from = owner.trackOrderFor
        val model = owner.orderStatusModel
        if (from != null && model != null) owner.host?.openRiderTrackingMap(orderInfo, from, model)
      }
    }
    if (!handled) {
      this@RiderTrackingOrderStatusFragmentCallTrackingWebViewListener.fragment.shouldCallLogin = true
    }
  }
}
