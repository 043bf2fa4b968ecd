package app.core.data.util.tracking.analytics

/** The call-the-driver confirmation shown by [DriverCallHelper]. */
object DriverPhoneDialog {
    interface Listener {
        fun onDismiss()
        fun onCall()
    }
}
