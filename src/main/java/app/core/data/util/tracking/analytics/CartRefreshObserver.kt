package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.base.Event

/** New go-green options for the cart: kept on the screen and the cart rows are drawn again. */
class CartRefreshObserver(private val fragment: CartFragment) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        val event = t as Event<*>? ?: return
        if (event.isAlreadyHandled) return
        fragment.goGreenConfig = event.data as OptionalGoGreenConfig?
        fragment.reloadCartValidation()
    }
}
