package app.core.data.util.tracking.analytics

import com.sydevan.me.data.model.progressive_coupon.ProgressiveCoupon
import com.sydevan.me.ui.home.menu.cart.CartFragment

/** A confirmed replacement: the progressive coupon at [position] is applied instead. */
class ReplaceCouponAction(
    val fragment: CartFragment,
    val position: Int,
    val coupon: ProgressiveCoupon
) : Runnable {
    override fun run() {
        fragment.progressiveCouponPosition = position
        fragment.applyProgressiveCoupon(coupon)
    }
}
