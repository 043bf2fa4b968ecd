package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.util.DialogHelper

/** The cart's minimum-amount dialog: exploring the menu lets the user add more; dismissing keeps the cart. */
class MinAmountCallback(private val fragment: CartFragment) : DialogHelper.DialogActionListener {
    override fun onPositive() {
        fragment.host?.exploreMenuClick()
    }

    override fun onNegative() {}
}
