package app.core.data.util.tracking.analytics

import com.torlevex.api.model.cartModel.CartValidationResModel

/** Keeps the validated cart's deal and coupon in the cart store (run in the background after the first validation). */
class CartDataAction(private val validation: CartValidationResModel?, private val kind: Int) : Task2 {
    override fun run() {
        val store = AppComponent.getInstance().cartStore
        store.appliedDeal = validation?.deal
        store.appliedCoupon = validation?.usedCouponCode
    }
}
