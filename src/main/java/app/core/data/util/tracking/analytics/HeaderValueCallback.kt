/*
 * Logs each value a WebView hands back, tagged with the owner's tag plus " Header Res"; a null
 * value fails the cast before logging.
 */
package app.core.data.util.tracking.analytics

import android.util.Log
import android.webkit.ValueCallback

class HeaderValueCallback(val owner: HeaderWebView) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        value as String
        Log.d("${owner.tag} Header Res", value)
    }
}
