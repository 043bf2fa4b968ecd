package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.HomeActivity

/** After the payment screen was left without paying, the cart is shown and checked again. */
class PaymentCancelledTask(val activity: HomeActivity, val kind: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.backToCart(true)
    }
}
