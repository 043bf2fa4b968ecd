package app.core.data.util.tracking.analytics

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidationResModel

/**
 * Answer of the cart sync (GET order-service/v20/cart): the server cart's id and update time are
 * kept for the next validation; a failure goes to the failure event.
 */
class CartSyncCallback(
    val manager: CartManager,
    val failureEvent: ResultLiveData<Event<FailureResponse>>
) : ResponseListener<CartValidationResModel> {

    override fun success(result: Result<CartValidationResModel>) {
        if (result.isSuccessful && result.data != null) {
            manager.app.prefManager.preferences.edit().putString("cart_id", result.data.cartId).apply()
            manager.app.prefManager.setCartUpdatedAt(result.data.cartUpdatedAt)
        } else if (result.failureResponse != null) {
            failureEvent.setValue(Event(result.failureResponse))
        }
    }
}
