/*
 * Runs one of several background jobs chosen by taskId, casting payload and argument to whatever
 * that job needs. Job 0 publishes an install activity for an application id and records the send
 * time in shared preferences. Job 1 checks which listed classes are on the classpath and logs an
 * initialize event when that set changes. Job 2 writes a string into UserDataPreferences, job 3
 * calls a settings callback, and any other id folds a result object into the state of its payload.
 * The casts are unchecked, so a payload or argument of the wrong type throws ClassCastException at
 * run time.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.i
import com.google.android.exoplayer2.k
import org.json.JSONException
import org.json.JSONObject

class SwitchRunnable3(val taskId: Int, val payload: Any?, val argument: Any?) : Runnable {
    /**
     * Builds a job-2 runnable in which value becomes the stored string and the fixed string
     * becomes its preference key.
     */
    constructor(value: String) : this(2, value, "com.facebook.appevents.UserDataStore.internalUserData")

    override fun run() {
        when (taskId) {

            0 -> {
                val applicationContext = payload as Context
                val applicationId = argument as String

                if (isTracked(AppContextProvider)) {
                    return
                }
                try {
                    try {
                        val aiid = AttributionIdentifierProvider.getAttributionIdentifiers(applicationContext)
                        val preferences =
                            applicationContext.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
                        // The key is per application id, e.g. id "123" reads and writes "ping123",
                        // so each id is pinged separately.
                        val pingKey = "ping" + applicationId
                        // 0 means no ping has been recorded yet, and that is the only case in
                        // which a new timestamp gets written below.
                        val lastPing = preferences.getLong(pingKey, 0)
                        val publishParams: JSONObject = try {
                            AppEventsLoggerUtility.a(
                                AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                aiid,
                                AnonymousIdStore.getAnonymousAppDeviceGuid(applicationContext),
                                AppContextProvider.getLimitEventAndDataUsage(applicationContext),
                                applicationContext
                            )
                        } catch (e: JSONException) {
                            // FacebookException is a RuntimeException, so the inner catch (e:
                            // Exception) swallows it and job 0 simply ends.
                            throw FacebookException("An error occurred while publishing install.", e)
                        }

                        val referrerData = AppEventLogger.getInstallReferrer()
                        if (referrerData != null) {
                            // The referrer is attached only when the lookup returns data;
                            // otherwise the key is absent from the parameters.
                            publishParams.put("install_referrer", referrerData)
                        }

                        // For id "123" the path is "123/activities".
                        val publishUrl = String.format("%s/activities", applicationId)

                        val cGraphRequest = GraphRequest.c
                        val publishRequest = cGraphRequest.h(null, publishUrl, publishParams, null)

                        // The timestamp is stored only when no earlier ping exists and the c field
                        // of the request's c() result is null. Otherwise nothing is written, so a
                        // later run tries again.
                        if (lastPing == 0L && publishRequest.c().c == null) {
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                            Logger3.log(
                                LoggingBehavior.APP_EVENTS,
                                AppContextProvider.TAG, "MOBILE_APP_INSTALL has been logged"
                            )
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    // Only Throwables that are not Exceptions reach this point, since the inner
                    // catch swallows every Exception.
                    reportCrash(e, AppContextProvider)
                }
            }

            1 -> {

                val sharedPreferences = payload as Context
                val anInt = argument as AppEventLogger
                val parameters = Bundle()
                // Both arrays must keep the same length and order, because entry n of logTagsArray
                // names the parameter set when class n of kitClassNamesArray loads.
                val kitClassNamesArray = arrayOf<String>(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )

                val logTagsArray = arrayOf<String>(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )


                var counter = 0


                // one bit per kit class found on the classpath
                var kitsBitmask = 0

                while (counter < kitClassNamesArray.size) {
                    val kitClass = kitClassNamesArray[counter]
                    val logTag = logTagsArray[counter]

                    try {
                        // A missing class throws ClassNotFoundException, which only leaves its bit
                        // and its parameter unset.
                        Class.forName(kitClass)
                        parameters.putInt(
                            logTag,
                            1
                        )

                        kitsBitmask = kitsBitmask or (1 shl counter)
                    } catch (e: ClassNotFoundException) {
                    }
                    ++counter
                    // After the eleventh class, counter reaches 11, so this block runs once and
                    // its break ends the loop. With fewer entries the while condition would end
                    // the loop first and this block would never run; with more entries, the extra
                    // ones would not be checked.
                    if (counter > 10) {
                        val prefs = sharedPreferences.getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                        )


                        // The event is logged only when the mask differs from the stored one (0 if
                        // unset), so repeat runs with the same classes log nothing, and a mask of
                        // 0 is never logged on a first run.
                        if (prefs.getInt("kitsBitmask", 0) != kitsBitmask) {
                            prefs.edit().putInt("kitsBitmask", kitsBitmask).apply()
                            anInt.logEvent("fb_sdk_initialize", parameters)
                        }
                        break
                    }
                }
            }

            2 -> {
                val key = argument as String
                val value = payload as String

                if (isTracked(UserDataPreferences::class.java)) {
                    return
                }
                try {
                    // The store is initialized on first use so that sharedPreferences is ready
                    // before the write.
                    if (!UserDataPreferences.initialized.get()) {
                        UserDataPreferences.initStore()
                    }
                    UserDataPreferences.sharedPreferences.edit().putString(key, value).apply()
                } catch (e: Throwable) {
                    reportCrash(e, UserDataPreferences::class.java)
                }
            }

            3 -> {
                val callback = payload as FetchedAppSettingsManager.a
                callback.onSuccess()
            }

            else -> {
                // Any taskId other than 0 to 3 lands here.
                val idk = payload as i
                val result = argument as k.d

                // u drops by result.c on each result, and the rest of the update waits until it
                // reaches 0. Earlier results still copy v when their d flag is set and x when
                // their f flag is set.
                idk.u -= result.c
                if (result.d) {
                    idk.v = result.e
                    idk.w = true
                }
                if (result.f) {
                    idk.x = result.g
                }
                if (idk.u == 0) {
                    val newTimeline = result.b.a
                    if (!idk.E.a.p() && newTimeline.p()) {
                        idk.F = -1
                        idk.G = 0
                    }
                    if (!newTimeline.p()) {
                        val timelines = (newTimeline as CompositeTimeline).timelines
                        // The new timeline must carry one entry per element of l, or checkState
                        // fails; entry i is then stored into l[i].b.
                        StateChecks.checkState(timelines.size == idk.l.size)
                        for (i in 0 until timelines.size) {
                            (idk.l[i] as i.a).b = timelines[i]
                        }
                    }
                    // This flag stays true only when w was set and result.b differs from E in b,
                    // or in d against s; with w unset it is always false.
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (idk.w) {
                        if (result.b.b == idk.E.b && result.b.d == idk.E.s) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // When the new timeline has entries and result.b.b.a() is false, g
                            // fills k_2 and the position becomes result.b.d plus k_2.e; otherwise
                            // it is result.b.d alone.
                            if (!newTimeline.p() && !result.b.b.a()) {
                                newTimeline.g(result.b.b.a, idk.k_2)
                                discontinuityPositionUs = result.b.d + idk.k_2.e
                            } else {
                                discontinuityPositionUs = result.b.d
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    // w is cleared before o runs, so a later batch sets it again only through its
                    // own d flag.
                    idk.w = false
                    idk.o(
                        result.b, 1,
                        idk.x, false, positionDiscontinuity,
                        idk.v,
                        discontinuityPositionUs, -1
                    )
                }
            }

        }

    }


}
