package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.view.View
import com.sydevan.me.ui.home.menu.cart.CartCouponCallback
import com.torlevex.api.model.promotions.Deal

/** "Apply" on the surprise coupon dialog: marks it applied, closes it and applies the coupon. */
class SurpriseApplyListener(
    private val applied: BooleanArray,
    private val dialog: Dialog,
    private val callback: CartCouponCallback,
    private val surpriseCoupon: Deal,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        applied[0] = true
        dialog.dismiss()
        callback.onCouponApplied(surpriseCoupon)
    }
}
