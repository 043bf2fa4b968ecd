/*
 * Shows a yes/cancel dialog with the rider's name as its title and the phone as its message. Yes
 * dials the number, and cancel calls the listener's onDismiss.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.kfc.oman.R
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel

/** Asks before calling the rider of an order, then dials the rider's phone. */
object DriverCallHelper {
    @JvmStatic
    fun call(context: Context, model: RiderTrackingOrderStatusModel, listener: DriverPhoneDialog.Listener) {
        AlertDialog.Builder(context)
            .setTitle(model.driverName)
            .setMessage(model.driverPhone)
            .setPositiveButton(R.string.yes) { _, _ ->
                CommonUtils.dialPhone(context, model.driverPhone ?: "")
                // onCall runs after dialPhone, which gets an empty string when the phone is null.
                listener.onCall()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> listener.onDismiss() }
            .show()
    }
}
