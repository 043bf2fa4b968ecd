package app.core.data.util.tracking.analytics

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.order.OrderHistoryResponse

/**
 * Answer of the order history request: the history goes to the LiveData given, or, for the home
 * repository, the count of the user's orders is kept under ORDER_COUNT.
 */
class OrderHistoryCallback(val target: Any) : ResponseListener<OrderHistoryResponse> {
    override fun success(result: Result<OrderHistoryResponse>) {
        val data = result.data
        if (!result.isSuccessful || data == null) return
        when (target) {
            is ResultLiveData<*> -> (target as ResultLiveData<Any?>).postValue(data)
            is AddressHolder -> target.appComponent.prefManager.preferences.edit()
                .putInt("ORDER_COUNT", data.orderList?.size ?: 0).apply()
        }
    }
}
