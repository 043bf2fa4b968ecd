/*
 * Bundles small callbacks for reactive streams and SDK hooks into one class, with the kind value
 * choosing the behaviour in methods that serve more than one interface. accept handles errors by
 * kind, and only kinds 8 and 9 log them. apply maps an order history to its product ids, and c
 * pairs two results into a menu price model. onCompleted reacts to a feature check: kind 14
 * requests cloud bridge settings through a Graph GET call, while other kinds start app event
 * monitoring and a repeating task, but only the first time the shared enabled flag is set.
 */
package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.util.Log
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuPriceModelListWithProducts
import com.torlevex.api.model.dpod.MenuPriceModelListWithSearchProducts
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.repo.OrderAdpRepo
import org.json.JSONException
import java.util.concurrent.TimeUnit

/**
 * kind is fixed at construction and picks the branch inside accept, c and onCompleted; apply, run
 * and test ignore it.
 */
class ActionHandler2(
    @JvmField val kind: Int
) : RxConsumer<Any?>, RxFunction<Any?>, RxBiFunction<Any?>, RxAction, FeatureManager.Callback, RxRunnable, RxPredicate<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            4 -> {
                // An argument that isn't a Throwable fails here with ClassCastException; kinds 4
                // and 6 take the error and return without logging it.
                val error = t as Throwable
                return
            }
            6 -> {
                val error = t as Throwable
                return
            }
            8 -> {
                val error = t as Throwable
                Log.d("gg", "saveCustomization: $error")
                return
            }
            9 -> {
                val error = t as Throwable
                Log.e("MenuRepo", "updateCart: ", error)
                return
            }
            else -> {
                (t as com.google.android.exoplayer2.drm.b.a).a()
                return
            }
        }
    }

    override fun apply(t: Any?): Any? {
        return OrderAdpRepo.extractProductIds(t as OrderHistoryList)
    }

    /**
     * t and u must both be Result instances and are passed in that order; kind 11 builds the plain
     * products model and every other kind builds the search-products one.
     */
    override fun c(t: Any?, u: Any?): Any? {
        return when (kind) {
            11 -> MenuPriceModelListWithProducts(
                (t as Result<*>).uncheckedCast(),
                (u as Result<*>).uncheckedCast()
            )
            else -> MenuPriceModelListWithSearchProducts(
                (t as Result<*>).uncheckedCast(),
                (u as Result<*>).uncheckedCast()
            )
        }
    }

    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            // A disabled feature does nothing in either branch.
            14 ->
                if (enabled) {
                    val loggingTag = CloudBridgeSettingsLoader.TAG
                    try {
                        // The Graph GET goes to /cloudbridge_settings plus the SDK's path suffix,
                        // with no access token or parameters, and its response is handed to
                        // CloudBridgeSettingsCallback.
                        val request = GraphRequest(
                            null,
                            "/cloudbridge_settings" + FacebookSdkConfig.getGraphPathSuffix(),
                            null,
                            HttpMethod.GET,
                            CloudBridgeSettingsCallback()
                        )
                        SdkLogger.LoggerCompanion.log(
                            LoggingBehavior.APP_EVENTS,
                            loggingTag as String,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request
                        )
                        request.d()
                    } catch (ex: JSONException) {
                        SdkLogger.LoggerCompanion.log(
                            LoggingBehavior.APP_EVENTS,
                            loggingTag as String,
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            ThrowableFormatter.format(ex)
                        )
                    }
                }
            else ->
                if (enabled) {
                    // Locking on the monitor class serializes concurrent callbacks, and the
                    // crash-shield check skips all work once that class is marked as crashing.
                    synchronized(AppEventsMonitor::class.java) {
                        if (!CrashShieldHandler.isObjectCrashing(AppEventsMonitor::class.java)) {
                            try {
                                // Start only once; later calls find the flag already set
                                if (!AppEventsMonitor.enabled.getAndSet(true)) {
                                    // Tracking starts only when RuntimeChecks reports
                                    // availability, but the periodic task below is scheduled
                                    // either way.
                                    if (RuntimeChecks.isAvailable()) {
                                        AppEventsMonitor.startTracking()
                                    }
                                    if (!CrashShieldHandler.isObjectCrashing(ScheduledMonitor::class.java)) {
                                        try {
                                            // The task runs at once, then 500 ms after each
                                            // previous run ends; a scheduling failure is reported
                                            // against ScheduledMonitor rather than
                                            // AppEventsMonitor.
                                            ScheduledMonitor.executor.scheduleWithFixedDelay(
                                                ScheduledMonitor.task, 0L, 500L, TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            CrashShieldHandler.handleThrowable(e, ScheduledMonitor::class.java)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Any other failure goes to the crash shield for AppEventsMonitor
                                // instead of reaching the caller.
                                CrashShieldHandler.handleThrowable(e, AppEventsMonitor::class.java)
                            }
                        }
                    }
                }
        }
    }

    override fun run() {
        return
    }

    override fun test(t: Any?): Boolean {
        // Only geocoder Result values are accepted, and the answer depends solely on their types
        // list.
        return CheckoutHelper.hasStreetLevelType((t as com.torlevex.api.model.geocoder.Result).types)
    }
}

// Hands the raw results over with the parameter types the model constructors expect.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
