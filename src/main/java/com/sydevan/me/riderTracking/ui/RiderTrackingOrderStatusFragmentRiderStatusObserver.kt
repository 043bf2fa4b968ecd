/*
 * Routes each rider order status result for the order status fragment. It stores the model on the
 * fragment and opens rider feedback for a delivered order. For any other status it may clear
 * webViewStatus and refreshes the status text. It then either flags shouldCallLogin, or starts a
 * login whose answer CallTrackingWebViewListener observes, or falls back to onPingTick. That
 * listener later reads the orderStatusModel stored here to open the map.
 */
package com.sydevan.me.riderTracking.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.riderTracking.model.RiderTrackingConfigModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel
import app.core.data.util.tracking.analytics.RiderTrackingViewModel

internal class RiderTrackingOrderStatusFragmentRiderStatusObserver(
    private val fragment: RiderTrackingOrderStatusFragment
) : Function1<Event<RiderTrackingOrderStatusModel>, Unit> {
  override fun invoke(result: Event<RiderTrackingOrderStatusModel>) {
    if (result.isAlreadyHandled) return
    val data = result.data
    var handled = false
    if (data != null) {
      handled = true
      // Stored before any branch, so the login listener and later handlers read this model even
      // when the status is DELIVERED.
      fragment.orderStatusModel =
          data
      val localStatus = data.orderStatusName
      // A null, empty or any other name, such as ORDERPICKED, goes to the else branch, so
      // DELIVERED never reaches the login path below.
      if (localStatus != null && localStatus.isNotEmpty() && data.orderStatusName == "DELIVERED") {
        val localOrderInfo = fragment.orderInfo
        // If orderInfo is missing or canUpdateUi is false, a delivered status still counts as
        // handled, so neither feedback nor onPingTick runs.
        if (localOrderInfo != null && fragment.canUpdateUi()) {
          fragment.host?.toggleLoader(false)
          fragment.host?.openRiderFeedback(localOrderInfo)
        }
      } else {
        val localUrl = fragment.webViewStatus
        // An order on hold that has been picked up no longer waits for the web view
        if (localUrl != null && localUrl.isNotEmpty() && fragment.webViewStatus == "ONHOLD") {
          val localStatus2 = data.orderStatusName
          if (localStatus2 != null && localStatus2.isNotEmpty() && data.orderStatusName == "ORDERPICKED") {
            // With a config and a nextPingTime, webViewStatus clears only when that value is above
            // zero, e.g. 0 keeps ONHOLD; without a config or nextPingTime it always clears.
            val config: RiderTrackingConfigModel? = fragment.config
            var webViewVisibility = false
            if (config != null) {
              val nextPingTime: Number? = config.nextPingTime
              if (nextPingTime != null) {
                webViewVisibility = true
                if (nextPingTime.toInt() > 0) fragment.webViewStatus = null
              }
            }
            if (!webViewVisibility) {
              fragment.webViewStatus = null
            }
          }
        }
        fragment.setStatusDescription()
        val localTrackId = data.trackId
        if (localTrackId != null && localTrackId.isNotEmpty()) {
          // A webViewStatus still set here, e.g. ONHOLD kept above, only sets shouldCallLogin; a
          // null one starts the login right away.
          if (fragment.webViewStatus != null) {
            fragment.shouldCallLogin = true
          } else {
            val localViewModel: RiderTrackingViewModel? = fragment.viewModel
            if (localViewModel != null) {
              val loginLiveData: LiveData<Event<RiderTrackingLoginModel>>? = localViewModel.webViewModelLiveData
              if (loginLiveData != null) {
                // Any earlier observer for this view is replaced, so one observer stays tied to
                // the view lifecycle and goes away with the view.
                loginLiveData.removeObservers(fragment.viewLifecycleOwner)
                loginLiveData.observe(fragment.viewLifecycleOwner, Observer(
                    RiderTrackingOrderStatusFragmentCallTrackingWebViewListener(
                        fragment)))
              }
            }
            val localOrderStatusModel = fragment.orderStatusModel
            if (localOrderStatusModel != null) {
              val localTrackId = localOrderStatusModel.trackId
              if (localTrackId != null) {
                val localViewModel = fragment.viewModel
                if (localViewModel != null) {
                  val localOrderStatusModel1 = fragment.orderStatusModel
                  // customerPhone may be passed as null; the track id comes from the model stored
                  // at the top, which is this same data.
                  localViewModel.callLoginApi(localOrderStatusModel1?.customerPhone, localTrackId)
                }
              }
            }
          }
          // trackStatusChange runs after either login branch, but not when the track id is null or
          // empty.
          fragment.trackStatusChange()
        } else {
          fragment.onPingTick()
        }
      }
    }
    // A result with null data also falls back to onPingTick.
    if (!handled) {
      fragment.onPingTick()
    }
  }
}
