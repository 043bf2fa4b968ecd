/*
 * Reacts to one of two LiveData streams on the checkout screen, chosen by viewId: 0 carries an
 * Event with order prep time, any other value an Event with payment retry data. For stream 0 it
 * either shows the dine-in table dialog or builds and shows a NonDeliveryCheckoutSheet whose
 * arguments hold store, prep time, table info, order type and whether future ordering may be
 * offered. For the other stream it redirects, runs lightning pay, or restarts the retry timer.
 * Both paths read and write state kept on the fragment, such as nonDeliveryCheckoutSheet and
 * retryTimer.
 */
package app.core.data.util.tracking.analytics

import android.os.Bundle
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.sydevan.me.ui.home.menu.checkout.CheckoutFragmentListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.checkoutapi.atobsp.NoonpayRetryData
import com.torlevex.api.model.orderpreptime.OrderPrepTime

/**
 * The casts in onChanged are unchecked, so viewId must match the payload type of the LiveData this
 * observer is attached to.
 */
class CheckOutObserver(private val fragment: CheckOutFragment, private val viewId: Int) :
    LiveDataObserver {
    override fun onChanged(t: Any?) {
        when (viewId) {
            0 -> {
                val event = t as Event<OrderPrepTime?>?
                if (event != null && !event.isAlreadyHandled) {
                    val orderPrepTime = event.data
                    // No sheet is opened while one is already visible or added, or when prep time
                    // is missing or not positive, e.g. prepTime 0 or -5.
                    if (fragment.nonDeliveryCheckoutSheet != null && (fragment.nonDeliveryCheckoutSheet!!.isVisible || fragment.nonDeliveryCheckoutSheet!!.isAdded) || orderPrepTime == null || orderPrepTime.prepTime == null || orderPrepTime.prepTime!! <= 0) {
                        // The table dialog appears only for a bad prep time, not for an already
                        // showing sheet, and only on a DINEIN order (any case) whose store has a
                        // dine-in table object with enabled == 1.
                        if ((orderPrepTime == null || (orderPrepTime.prepTime == null || orderPrepTime.prepTime!! <= 0)) && fragment.orderType.equals(
                                "DINEIN",
                                ignoreCase = true
                            ) && fragment.selectedStore2 != null && fragment.selectedStore2.dineInTableNoObj != null && fragment.selectedStore2.dineInTableNoObj!!.enabled == 1
                        ) {
                            fragment.showDineInTableDialog()
                        }
                        return
                    }
                    val storeId = fragment.selectedStore2.storeId
                    val presenter = fragment.presenter
                    val store = fragment.selectedStore2
                    val orderType = fragment.orderType
                    // Stays false unless advance ordering is enabled and allowed, the saved
                    // service for this order type is visible and enabled, and the store has
                    // advance-order settings.
                    var showFutureOrder = false
                    val isAdvanceOrderEnabled = presenter.isAdvanceOrderEnabled
                    if (isAdvanceOrderEnabled && presenter.isAdvanceOrderAllowed) {
                        val orderServiceList = PrefManager.getInstance().advanceOrderServiceList
                        val orderService =
                            orderServiceList?.firstOrNull { it.type.equals(orderType, ignoreCase = true) }
                        val isValid =
                            orderService != null && orderService.isVisible && orderService.isEnable
                        val advanceOrder = store?.advanceOrder
                        if (isValid && advanceOrder != null) {
                            // STORE and PICKUP share one store flag; each type needs its flag
                            // equal to 1 and isFutureOrderAllowed true, so DELIVERY with del = 1
                            // but future orders disallowed gives false.
                            showFutureOrder =
                                when (orderType) {
                                    "STORE", "PICKUP" -> advanceOrder.tak == 1 && presenter.isFutureOrderAllowed(
                                        orderType
                                    )

                                    "DELIVERY" -> advanceOrder.del == 1 && presenter.isFutureOrderAllowed(
                                        orderType
                                    )

                                    "DRIVETHRU" -> advanceOrder.driveThru == 1 && presenter.isFutureOrderAllowed(
                                        orderType
                                    )

                                    "CARHOP" -> advanceOrder.carHop == 1 && presenter.isFutureOrderAllowed(
                                        orderType
                                    )

                                    "DINEIN" -> advanceOrder.din == 1 && presenter.isFutureOrderAllowed(
                                        orderType
                                    )
                                    else -> false
                                }
                        }
                    }
                    val dineInTableInfo = fragment.selectedStore2.dineInTableNoObj
                    val tableNo = fragment.selectedStore2.deliveryInstructions
                    val cartOrderType = fragment.orderType
                    // The listener is set statically on the sheet class before the sheet is
                    // created, not passed in the arguments, so the sheet reports back to this
                    // fragment.
                    NonDeliveryCheckoutSheet.listener =
                        CheckoutFragmentListener(fragment)
                    val checkoutSheet = NonDeliveryCheckoutSheet()
                    val args = Bundle()
                    args.putInt("STORE_ID", storeId)
                    args.putParcelable("ORDER_PREP_TIME_DATA", orderPrepTime)
                    args.putString("TABLE_NO", tableNo)
                    args.putString("ORDER_TYPE", cartOrderType)
                    args.putParcelable("DINE_IN_TABLE_INFO", dineInTableInfo)
                    args.putBoolean("IS_SHOW_FUTURE_ORDER", showFutureOrder)
                    checkoutSheet.arguments = args
                    // Stored before show so the check at the top of this branch sees it on later
                    // events.
                    fragment.nonDeliveryCheckoutSheet = checkoutSheet
                    checkoutSheet
                        .show(
                            fragment.childFragmentManager,
                            fragment.nonDeliveryCheckoutSheet.getTag()
                        )
                }
            }
            else -> {
                val event = t as Event<NoonpayRetryData?>?
                if (event == null || !event.isAlreadyHandled) {
                    if (fragment.isAdded) {
                        if (event == null) {
                            val timer = fragment.retryTimer
                            if (timer != null) {
                                val component = fragment.presenter.prefManager.appComponent
                                // The interval is read from shared preferences under the
                                // retry-interval key, defaulting to 10 when the key or the app
                                // component is missing.
                                timer.start(
                                    if (component != null) component.appModule.sharedPreferences.getInt(
                                        "FIRESTORE_NOONPAY_RETRY_INTERVAL",
                                        10
                                    ) else 10
                                )
                            }
                        } else {
                            val data = event.data
                            // A non-empty redirection URL wins over lightning pay; either one
                            // stops the timer first so no further retry fires.
                            if (data != null && !CartTextFormatter.isEmpty(data.noonpayRedirectionUrl)) {
                                fragment.retryTimer?.stop()
                                fragment.onNoonpayRedirect(data.noonpayRedirectionUrl)
                            } else if (data != null && data.isLightningPayEnable) {
                                fragment.retryTimer?.stop()
                                fragment.handleLightningPay()
                                val orderInfo = fragment.checkoutData
                                if (orderInfo != null) fragment.handleOrderPlaced(orderInfo)
                            } else {
                                // No data, or neither URL nor lightning pay: poll again, exactly
                                // as in the null case.
                                val timer = fragment.retryTimer
                                if (timer != null) {
                                    val component = fragment.presenter.prefManager.appComponent
                                    timer.start(
                                        if (component != null) component.appModule.sharedPreferences.getInt(
                                            "FIRESTORE_NOONPAY_RETRY_INTERVAL",
                                            10
                                        ) else 10
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
