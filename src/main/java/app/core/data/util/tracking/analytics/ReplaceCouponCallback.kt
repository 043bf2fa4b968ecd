package app.core.data.util.tracking.analytics

import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener
import com.sydevan.me.ui.home.menu.cart.CartFragment

/** Replace confirmed on the cart: the loyalty coupon the cart was opened with takes the place of the applied one, and the cart is validated with it. */
class ReplaceCouponCallback(private val fragment: CartFragment) : loyaltyFailureDialogListener {
    override fun positiveButtonClicked() {
        fragment.setCouponCode(fragment.loyaltyCoupon)
        fragment.refreshCart()
    }

    override fun crossButtonClicked() {}

    override fun termsConditionClicked() {}
}
