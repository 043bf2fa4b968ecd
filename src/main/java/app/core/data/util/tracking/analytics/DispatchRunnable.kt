package app.core.data.util.tracking.analytics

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
                // The flush is skipped while CrashGuard has disabled the queue, and any error is
                // passed to CrashGuard instead of being thrown.
                if (!CrashGuard.isDisabled(EventFlushQueue::class.java)) {
                    try {
                        EventFlushQueue.flushNow(reason)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, EventFlushQueue::class.java)
                    }
                }
            }
            else -> (target as TimerHolder).timer.start()
        }
    }
}
