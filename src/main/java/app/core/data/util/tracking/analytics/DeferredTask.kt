package app.core.data.util.tracking.analytics

import android.content.Context
import android.content.Intent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * type 0 expects two strings, a preference file name and an app id; any other type expects an
 * Intent and a TaskCompletionSource, with context being a PendingIntentHandler.
 */
class DeferredTask(
    private val context: Context,
    private val first: Any?,
    private val second: Any?,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // OnDeviceInstallTracker logic
                val preferenceName = first as String
                val appId = second as String
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceInstallTracker::class.java)) {
                    try {
                        val sharedPreferences =
                            context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
                        // One key per app id, so each app is pinged at most once.
                        val prefKeyName = "pingForOnDevice$appId"

                        // Zero means never pinged, because the default is returned when the key is
                        // absent.
                        if (sharedPreferences.getLong(prefKeyName, 0) == 0L) {
                            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                                try {
                                    RemoteServiceWrapper.b(
                                        RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                                        appId,
                                        emptyList()
                                    )
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper::class.java)
                                }
                            }
                            // The timestamp is written even if the ping threw, so a failed ping is
                            // not retried.
                            val preferencesEditor = sharedPreferences.edit()
                            preferencesEditor.putLong(prefKeyName, System.currentTimeMillis())
                            preferencesEditor.apply()
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, OnDeviceInstallTracker::class.java)
                    }
                }
            }
            else -> {
                // PendingIntentHandler logic
                val intent = first as Intent
                @Suppress("UNCHECKED_CAST")
                val pendingResult = second as TaskCompletionSource<Void>
                PendingIntentHandler.handleIntent(context as PendingIntentHandler, intent, pendingResult)
            }
        }
    }
}
