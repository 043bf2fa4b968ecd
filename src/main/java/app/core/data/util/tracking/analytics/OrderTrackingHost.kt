package app.core.data.util.tracking.analytics

import com.torlevex.api.model.checkoutapi.OrderInfo

/** What the order screens ask of the home activity to follow a placed order. */
interface OrderTrackingHost {
    fun trackOrderInfo(orderInfo: OrderInfo?)

    fun updateOrderId(orderId: String?)

    fun showOrderDetailsById(orderId: String?)

    fun onOrderFlowFinished()
}
