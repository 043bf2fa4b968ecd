/*
 * Shows the fragment's loader when the tracking page starts loading and hides it when loading
 * finishes, each only while isHostReady holds; both callbacks run the WebViewClient defaults
 * first.
 */
package com.sydevan.me.shared

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sydevan.me.riderTracking.ui.RiderTrackingWebViewFragment

/** The rider tracking page's client: the loader shows while the page loads. */
class RiderTrackingWebViewClient(val fragment: RiderTrackingWebViewFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A page event that arrives while isHostReady is false leaves the loader as it was.
        if (fragment.isHostReady) fragment.showProgress()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (fragment.isHostReady) fragment.hideProgress()
    }
}
