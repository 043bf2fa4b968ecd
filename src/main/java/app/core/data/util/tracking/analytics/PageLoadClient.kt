/*
 * Forwards WebView events to an optional listener. A finished page reports SUCCESSFUL_PAGE,
 * network and HTTP errors report ERROR_PAGE, and every navigation is passed to onPageLoaded
 * instead of loading. Because listener is a nullable var, clearing it silences every callback.
 */
package app.core.data.util.tracking.analytics

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class PageLoadClient(
     @JvmField var listener: WebViewCallback?
) : WebViewClient() {
    companion object {
        const val ERROR_PAGE = 1
        const val SUCCESSFUL_PAGE = 2
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        listener?.onPageChanged(SUCCESSFUL_PAGE)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        listener?.onPageChanged(ERROR_PAGE)
    }


    // Every URL is handed to the listener instead of being loaded by the WebView.
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        listener?.onPageLoaded(view, url)
        // True is returned even when listener is null, so the navigation is simply dropped.
        return true
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Error-status HTTP responses count as failures just like network errors.
     */
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        listener?.onPageChanged(ERROR_PAGE)
    }
}
