/*
 * Sends a WebView's console output to Logcat and, when a page finishes loading, marks the host as
 * loaded and injects the loader's headers into the page once.
 */
package app.core.data.util.tracking.analytics

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.gson.Gson

class WebViewChromeClient(private val host: HeaderWebView) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d(host.tag + " Console", consoleMessage.message())
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (view.url != null && newProgress == 100) {
            host.listener?.setLoadingState(2)
            // firstLoadHandled is set even when the headers are null, so headers are injected at
            // most once, after the first complete load.
            if (!host.firstLoadHandled) {
                val headers = host.loader?.headersList
                if (headers != null) {
                    host.binding?.webView?.evaluateJavascript(
                        "HeaderData(${Gson().toJson(headers)})",
                        HeaderValueCallback(host)
                    )
                }
            }
            host.firstLoadHandled = true
        }
        super.onProgressChanged(view, newProgress)
    }
}
