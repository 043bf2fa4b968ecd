package app.core.data.util.tracking.analytics

import android.util.Log
import android.webkit.ValueCallback

class HeaderValueCallback(val owner: HeaderWebView) : ValueCallback<Any> {
    override fun onReceiveValue(value: Any?) {
        // A non-String value throws ClassCastException, and a null one throws
        // NullPointerException.
        value as String
        Log.d("${owner.tag} Header Res", value)
    }
}
