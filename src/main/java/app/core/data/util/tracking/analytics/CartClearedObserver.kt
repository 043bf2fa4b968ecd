package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.torlevex.api.model.base.Event

/** The cart was cleared (an Event of true): the screen shows the empty cart. */
class CartClearedObserver(private val fragment: CartFragment) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        val event = t as Event<*>? ?: return
        if (event.isAlreadyHandled) return
        if (event.data == true) CartFragment.handleCartItems(fragment, emptyList())
    }
}
