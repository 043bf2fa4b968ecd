package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.torlevex.api.model.base.Event

/**
 * Kind 0: the cart's savings (an Event of Float) are shown like the discount total.
 * Kind 1: the cart subtotal changed, so the progressive coupons are stamped with it against the last validation.
 */
class CartPriceObserver(private val fragment: CartFragment, private val kind: Int) : LiveDataObserver {
    override fun onChanged(t: Any?) {
        if (kind == 0) {
            CartFragment.handleSavings(fragment, t as Event<*>?)
        } else {
            val validation = fragment.cartValidation ?: return
            fragment.progressiveCouponViewModel?.applyCartValidation(true, validation)
        }
    }
}
