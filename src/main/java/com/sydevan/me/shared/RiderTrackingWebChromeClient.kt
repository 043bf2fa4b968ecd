package com.sydevan.me.shared

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.sydevan.me.riderTracking.ui.RiderTrackingWebViewFragment

/** The rider tracking page reports the order's status (DELIVERED, EXPIRED, ONHOLD...) through its console. */
class RiderTrackingWebChromeClient(val fragment: RiderTrackingWebViewFragment) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        val message = consoleMessage?.message()
        if (message != null && fragment.isHostReady) fragment.dispatchStatus(message)
        return super.onConsoleMessage(consoleMessage)
    }
}
