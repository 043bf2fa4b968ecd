package app.core.data.util.tracking.analytics

import com.sydevan.me.riderTracking.ui.RiderTrackingOrderStatusFragment

/** The next ping of an order on hold; [kind] 0 is the rider order status screen. */
class PingRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        (target as RiderTrackingOrderStatusFragment).onPingTick()
    }
}
