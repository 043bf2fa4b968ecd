package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.util.DialogHelper

/**
 * The surprise coupon's applied dialog closed: when the coupon brings a free category, its menu is
 * fetched so the user can pick the free item.
 */
class SurpriseCouponAppliedCallback(private val fragment: CartFragment) : DialogHelper.DialogActionListener {
    override fun onPositive() {
        val validation = fragment.cartValidation ?: return
        if (validation.freeCategoryId > 0) fragment.fetchFreeCategoryMenu(validation.freeCategoryId)
    }

    override fun onNegative() {}
}
