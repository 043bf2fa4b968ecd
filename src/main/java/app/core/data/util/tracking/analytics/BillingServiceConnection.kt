/*
 * Connects to the billing service and, once bound, turns the raw binder into a service interface.
 * It does this by calling the stub's asInterface through BillingReflector, then stores the result
 * in BillingState.connectedService.
 */
package app.core.data.util.tracking.analytics

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Manages billing service connection through reflection.
 * Handles IInAppBillingService stub resolution when service connects.
 */
class BillingServiceConnection : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // Resolve service stub via reflection
        val stubClassName = "com.android.vending.billing.IInAppBillingService\$Stub"
        val reflector = BillingReflector.instance
        val context = AppContextProvider.getContext()

        var resolvedStub: Any? = null
        // The call is skipped while CrashShield flags BillingReflector, and any throwable is
        // handed to CrashShield. In both cases connectedService is set to null instead of the
        // callback throwing.
        if (!CrashShield.isObjectCrashing(BillingReflector::class.java)) {
            try {
                resolvedStub = reflector.invokeMethod(
                    context,
                    stubClassName,
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, BillingReflector::class.java)
            }
        }

        BillingState.connectedService = resolvedStub
    }

    /**
     * Disconnection leaves BillingState.connectedService as it was.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        // Intentionally empty
    }
}
