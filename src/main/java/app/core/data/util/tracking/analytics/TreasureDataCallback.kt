/*
 * Wraps an optional upload callback. It logs each outcome, resets the shared coupon-event retry
 * counter only on success, and then forwards the result to the delegate if there is one.
 */
package app.core.data.util.tracking.analytics

import android.util.Log

class TreasureDataCallback(val delegate: EventUploadCallback?) : EventUploadCallback {
    override fun onError(s: String?, e: Exception) {
        Log.e("TreasureData", "Error uploading events", e)
        delegate?.onError(s, e)
    }

    override fun onSuccess() {
        Log.i("TreasureData", "Events uploaded successfully")
        // Reset the retry count on successful upload
        CouponEventTracker.retryCount = 0
        delegate?.onSuccess()
    }
}
