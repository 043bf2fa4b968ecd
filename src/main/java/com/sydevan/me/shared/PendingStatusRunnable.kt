package com.sydevan.me.shared

import com.sydevan.me.riderTracking.ui.RiderTrackingWebViewFragment

/** Posted work of the web tracking page; kind 1 replays the status that came while the page was paused. */
class PendingStatusRunnable(private val kind: Int, private val fragment: RiderTrackingWebViewFragment, private val status: String) : Runnable {
    override fun run() {
        if (kind == 1) fragment.applyPendingStatus(status)
    }
}
