/*
 * Starts an in-app purchase history query through the billing wrapper for the library version, and
 * separately logs and empties the purchases and subscriptions those wrappers have cached.
 * queryPurchases picks the V2–V4 or V5–V7 wrapper, then passes queryPurchaseHistory a callback
 * chosen by the subscription auto-logging feature flag and by protected mode. clearCaches reads
 * the same version's static maps, hands them to PurchaseLoggingManager, then clears them. Both
 * methods return at once when ExceptionGuard reports them disabled, and send any thrown error to
 * ExceptionGuard.handle.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.facebook.appevents.integrity.ProtectedModeManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.FeatureManager.Feature
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean

object InAppPurchaseQueryManager {
    /**
     * Set only when no billing wrapper could be obtained; once true, queryPurchases skips all
     * work, since nothing shown resets it.
     */
    private val queried = AtomicBoolean(false)
    /**
     * Gets the billing client wrapper for the given version and queries the in-app purchases
     * with it. When no wrapper can be created, this and every later call does nothing.
     *
     * @param context
     * @param billingClientVersion selects the wrapper to use
     */
    @JvmStatic
    @Synchronized
    fun queryPurchases(
        context: Context?,
        billingClientVersion: BillingClientVersion
    ) {
        if (ExceptionGuard.isDisabled(InAppPurchaseQueryManager::class.java)) {
            return
        }
        try {
            if (!queried.get()) {
                // A Ref holder lets the same wrapper reference be passed on to
                // BillingSubscriptionRunnable below.
                val billingClientWrapper = Ref.ObjectRef<BillingClientWrapper?>()
                if (billingClientVersion == BillingClientVersion.V2_V4) {
                    billingClientWrapper.element = BillingClientWrapperV2V4.getOrCreateInstance(context)
                } else if (billingClientVersion == BillingClientVersion.V5_V7) {
                    billingClientWrapper.element = BillingClientWrapperV5V7.getOrCreateInstance(context)
                }
                // Reached for any version other than V2_V4 or V5_V7, or when the wrapper factory
                // returns null.
                if (billingClientWrapper.element == null) {
                    queried.set(true)
                    return
                }
                if (FeatureManager.isEnabled(Feature.AndroidIAPSubscriptionAutoLogging)) {
                    // Protected mode is read only while the guard allows ProtectedModeManager; a
                    // disabled guard or an exception while reading both count as false.
                    val inProtectedMode =
                        if (!ExceptionGuard.isDisabled(ProtectedModeManager::class.java)) {
                            try {
                                ProtectedModeManager.b
                            } catch (e: Throwable) {
                                ExceptionGuard.handle(e, ProtectedModeManager::class.java)
                                false
                            }
                        } else {
                            false
                        }
                    // Example: V5_V7 in protected mode gets IndexedRunnable, as the feature-off
                    // path does, while V2_V4 always gets BillingSubscriptionRunnable when the
                    // feature is on, whatever the mode.
                    if (inProtectedMode && billingClientVersion != BillingClientVersion.V2_V4) {
                        (billingClientWrapper.element as BillingClientWrapper).queryPurchaseHistory(
                            IAPProductType.INAPP,
                            IndexedRunnable(4, billingClientVersion, context))
                    } else {
                        (billingClientWrapper.element as BillingClientWrapper).queryPurchaseHistory(
                            IAPProductType.INAPP,
                            BillingSubscriptionRunnable(
                                billingClientWrapper,
                                billingClientVersion,
                                context
                            )
                        )
                    }
                } else {
                    (billingClientWrapper.element as BillingClientWrapper).queryPurchaseHistory(
                        IAPProductType.INAPP,
                        IndexedRunnable(4, billingClientVersion, context))
                }
            }
        } catch (e: Throwable) {
            ExceptionGuard.handle(e, InAppPurchaseQueryManager::class.java)
        }
    }
    /**
     * Logs the cached purchase and subscription details of the given billing client version,
     * then clears the cached purchases and subscriptions.
     */
    fun clearCaches(version: BillingClientVersion, str: String) {
        if (ExceptionGuard.isDisabled(this)) {
            return
        }
        try {
            // The first-launch flag is computed once and passed to both logPurchases calls, and
            // the launched mark is written only after both, so both batches see the same value.
            val isFirstLaunch = !PurchaseLoggingManager.hasAppBeenLaunched()
            if (isFirstLaunch) {
                PurchaseLoggingManager.prepareFirstLaunch()
            }
            // Any version other than V2_V4 is read from the V5–V7 wrapper.
            if (version == BillingClientVersion.V2_V4) {
                PurchaseLoggingManager.logPurchases(
                    BillingClientWrapperV2V4.purchaseDetailsMap(),
                    BillingClientWrapperV2V4.skuDetailsMap(),
                    false,
                    str,
                    version, isFirstLaunch
                )
                // Subscriptions are logged with the true flag and looked up in the same SKU
                // details map as the purchases.
                PurchaseLoggingManager.logPurchases(
                    BillingClientWrapperV2V4.subscriptionDetailsMap(),
                    BillingClientWrapperV2V4.skuDetailsMap(),
                    true,
                    str,
                    version, isFirstLaunch
                )
                // Only the purchase and subscription maps are emptied; the SKU details map keeps
                // its entries.
                BillingClientWrapperV2V4.purchaseDetailsMap().clear()
                BillingClientWrapperV2V4.subscriptionDetailsMap().clear()
            } else {
                PurchaseLoggingManager.logPurchases(
                    BillingClientWrapperV5V7.purchaseDetailsMap(),
                    BillingClientWrapperV5V7.productDetailsMap(),
                    false,
                    str,
                    version, isFirstLaunch
                )
                PurchaseLoggingManager.logPurchases(
                    BillingClientWrapperV5V7.subscriptionDetailsMap(),
                    BillingClientWrapperV5V7.productDetailsMap(),
                    true,
                    str,
                    version, isFirstLaunch
                )
                BillingClientWrapperV5V7.purchaseDetailsMap().clear()
                BillingClientWrapperV5V7.subscriptionDetailsMap().clear()
            }
            if (isFirstLaunch) {
                PurchaseLoggingManager.markAppLaunched()
            }
        } catch (e: Throwable) {
            // An error partway through leaves the maps uncleared and, on a first launch, the
            // launch mark unset.
            ExceptionGuard.handle(e, this)
        }
    }
}
