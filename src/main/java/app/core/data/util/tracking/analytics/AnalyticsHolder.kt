package app.core.data.util.tracking.analytics

import android.util.Log

/**
 * Records API failures (status code and server message) for diagnostics.
 */
object AnalyticsHolder {
    private const val TAG = "ApiFailure"

    @JvmStatic
    fun log(code: Int, message: String?) {
        Log.e(TAG, "$code: $message")
    }
}
