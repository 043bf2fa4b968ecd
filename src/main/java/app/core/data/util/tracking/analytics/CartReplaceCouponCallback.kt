package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.util.DialogHelper

/**
 * The coupon-usage-exhausted dialog of the cart: reviewing the cart drops the exhausted coupon and
 * validates the cart again; either way the dialog may be shown again later.
 */
class CartReplaceCouponCallback(private val fragment: CartFragment) : DialogHelper.DialogActionListener {
    override fun onPositive() {
        fragment.replaceCouponDialog = null
        fragment.removeCouponAndRevalidate()
    }

    override fun onNegative() {
        fragment.replaceCouponDialog = null
    }
}
