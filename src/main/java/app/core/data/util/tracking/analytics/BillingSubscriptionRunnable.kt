/*
 * Queries subscription purchases on a billing client wrapper kept in a Ref.ObjectRef, and passes
 * the results to a SwitchRunnable. The query is skipped while CrashShieldHandler reports
 * PurchaseAutoLogger as crashing, and any Throwable from the query is handed to CrashShieldHandler
 * instead of propagating.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseUtils
import kotlin.jvm.internal.Ref

class BillingSubscriptionRunnable(
    val billingClientWrapper: Ref.ObjectRef<*>,
    val billingClientVersion: InAppPurchaseUtils.BillingClientVersion,
    val context: Context
) : Runnable {
    override fun run() {
        if (CrashShieldHandler.isObjectCrashing(PurchaseAutoLogger::class.java)) {
            return
        }
        // The ref's element must hold a BillingClientWrapper by the time this runs; any other
        // content fails the cast, and the catch below absorbs that failure.
        try {
            (billingClientWrapper.element as BillingClientWrapper).queryPurchases(
                InAppPurchaseUtils.IAPProductType.SUBS,
                SwitchRunnable(
                    2,
                    billingClientVersion,
                    context
                )
            )
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, PurchaseAutoLogger::class.java)
        }
    }
}
