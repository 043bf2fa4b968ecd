package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.util.DialogHelper

/**
 * The cart's coupon-not-applied dialog: going on removes the coupon and validates the cart again;
 * either way the dialog may be shown again later.
 */
class CouponNotAppliedCallback(private val fragment: CartFragment) : DialogHelper.DialogActionListener {
    override fun onPositive() {
        fragment.couponNotAppliedDialog = null
        fragment.removeCouponAndRevalidate()
    }

    override fun onNegative() {
        fragment.couponNotAppliedDialog = null
    }
}
