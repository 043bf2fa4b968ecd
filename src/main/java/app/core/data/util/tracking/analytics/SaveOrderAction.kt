package app.core.data.util.tracking.analytics

import io.reactivex.functions.Action

/** Keeps the order just paid (its id and the pending order it was placed from) as the last order. */
class SaveOrderAction(val repository: AddressHolder, val kind: Int, val orderId: String?, val pendingOrder: String?) : Action {
    override fun run() {
        repository.appComponent.prefManager.preferences.edit()
            .putString("LAST_ORDER_ID", orderId).putString("LAST_ORDER", pendingOrder).apply()
    }
}
