package app.core.data.util.tracking.analytics

import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.sydevan.me.ui.home.menu.cart.CartFragment

/** Loyalty points the cart would earn: kept on the screen and the cart rows are drawn again with them. */
class CartEarningObserver(private val fragment: CartFragment, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        val event = t as Event<*>? ?: return
        if (event.isAlreadyHandled) return
        fragment.potentialEarning = event.data as LoyaltyPotentialEarningResponse?
        val validation = fragment.cartValidation
        if (validation != null) fragment.updateCartPricing(true, validation)
    }
}
