package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.sydevan.me.ui.home.HomeFragment
import com.facebook.appevents.FlushReason

class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        // The type code decides how target is cast, so a mismatched pair fails with a
        // ClassCastException when run.
        when (type) {
            0 -> (target as SelectionController).updateSelection(false)
            1 -> (target as HomeFragment).hostController.refresh()
            2 -> {
                val reason = target as FlushReason
                EventFlushQueue.logTag
                // The flush is skipped while CrashShieldHandler has disabled the queue, and any error is
                // passed to CrashShieldHandler instead of being thrown.
                if (!CrashShieldHandler.isObjectCrashing(EventFlushQueue::class.java)) {
                    try {
                        EventFlushQueue.flushNow(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, EventFlushQueue::class.java)
                    }
                }
            }
            else -> (target as TimerHolder).timer.start()
        }
    }
}
