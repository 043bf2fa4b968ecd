package app.core.data.util.tracking.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.sydevan.me.data.model.checkoutApi.OrderDisplayMessage
import com.torlevex.api.model.config.ValidationError
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.order.OrderSatusModel

/**
 * State of the track-order screens: the search form's errors and result, the order looked up or
 * picked, and an order's details and status.
 */
class TrackOrderViewModel(@JvmField val store: TrackOrderStore) : BaseViewModel(store) {
    val orderIdError = ResultLiveData<Event<ValidationError>>()
    val mobileNumberError = ResultLiveData<Event<ValidationError>>()
    val searchComplete = ResultLiveData<Event<Boolean>>()
    val loading = ResultLiveData<Boolean>()
    val trackOrderResult = MediatorLiveData<Event<OrderHistoryList?>>()
    var trackOrderSource: LiveData<Result<OrderHistoryList>>? = null
    val orderStatusEvent = ResultLiveData<Event<Any?>>()
    val errorEvent = ResultLiveData<Event<FailureResponse?>>()
    var statusLiveData = ResultLiveData<Result<OrderSatusModel>>()
    val addressLiveData = MediatorLiveData<Any>()
    var eventLabel: String? = null
    var myOrders: Any? = null
    var trackedOrder: OrderHistoryList? = null
    var trackedStatus: OrderHistoryList.OrderStatus? = null

    /** Order updates for the shown order (e.g. a status push); each one reloads its details. */
    val orderUpdates: LiveData<Event<Any?>> get() = orderStatusEvent

    /** The status steps are hidden while the country has order tracking switched off. */
    fun shouldHideStatusDetails(): Boolean = !PrefManager.getInstance().preferences.getBoolean("ORDER_TRACKING_ENABLED", true)

    /** The order's display message in the app language. */
    fun getOrderDisplayMessage(message: OrderDisplayMessage?): String? =
        (if (PrefManager.isArabicLanguage()) message?.Ar else message?.En)?.desc

    /** Click & collect is offered for pickup orders. */
    fun isClickCollectAvailable(order: OrderInfo?): Boolean = order?.orderType.equals("PICKUP", true)

    fun setScreenName(screenName: String) {
        App.analytics.logEvent("screen_view", screenName)
    }

    /** The track-order screen's view, and its map's. */
    fun trackScreen(screenName: String) = setScreenName(screenName)

    fun trackMapScreen(screenName: String) = setScreenName(screenName)

    fun getLanguage(): String = PrefManager.getLanguage()

    /** The user's recent orders, fetched at start on tablets. */
    fun storeMyOrders(orders: Any?) {
        myOrders = orders
    }

    /** The order found by the search, kept for the screen that shows it. */
    fun storeOrderStatus(order: OrderHistoryList, status: OrderHistoryList.OrderStatus?) {
        trackedOrder = order
        trackedStatus = status
    }

    /** The order's details; a failure also goes to errorEvent. */
    fun getOrderDetails(orderId: String?): LiveData<Result<OrderInfo>> {
        val details = ResultLiveData<Result<OrderInfo>>()
        store.orderRepo.getOrderDetails(orderId, object : ResponseListener<OrderInfo> {
            override fun success(result: Result<OrderInfo>) {
                if (!result.isSuccessful) errorEvent.postValue(Event(result.failureResponse))
                details.postValue(result)
            }
        })
        return details
    }
}
