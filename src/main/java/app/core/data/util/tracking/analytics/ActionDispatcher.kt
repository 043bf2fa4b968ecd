/*
 * Holds one integer code, fixed at construction, that picks the behaviour of each callback the
 * class implements. On a completed feature check, code 11 reloads ParamsFilterManager and enables
 * it only when it has some parameters; any other code gathers stored error report files, keeps the
 * complete ones, sorts them and sends a batch of at most 1000. accept treats its argument as a
 * Throwable to print, log, ignore or pass to OnBoardingADPRepo, except code 13, which calls b() on
 * it. apply joins two Result values into one MenuPriceModelListWithCategory, and run does nothing.
 */
package app.core.data.util.tracking.analytics

import android.util.Log
import com.facebook.internal.FeatureManager
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuPriceModelListWithCategory
import com.torlevex.api.repo.OnBoardingADPRepo
import java.io.File
import java.util.ArrayList
import org.json.JSONArray

class ActionDispatcher : Consumer<Any>, Action, ThrowingBiFunction<Any, Any, Any>, FeatureManager.Callback, EventConsumer<Any> {

    @JvmField
    val actionType: Int

    override fun run() {
        // No action type does any work here.
    }

    override fun onCompleted(enabled: Boolean) {
        when(actionType){
            11 ->
                if (enabled) {
                    if (!CrashShieldHandler.isObjectCrashing(ParamsFilterManager::class.java)) {
                        try {
                            ParamsFilterManager.loadParams()
                            // The manager is turned off only when both parameter sets are empty,
                            // so a single non-empty set is enough to enable it.
                            if (ParamsFilterManager.defaultParams.isEmpty() && ParamsFilterManager.params.isEmpty()) {
                                ParamsFilterManager.enabled = false
                            } else {
                                ParamsFilterManager.enabled = true
                            }
                        } catch (e: Throwable) {
                            // Any failure while loading is passed to CrashShieldHandler, tagged
                            // with ParamsFilterManager's class, instead of being rethrown.
                            CrashShieldHandler.handleThrowable(e, ParamsFilterManager::class.java)
                        }
                    }
                }
            else ->
                if (enabled) {
                    // Reports are gathered only when automatic logging is on and data processing
                    // is not restricted.
                    if (AppEventsConfig.isAutoLogEnabled() && !CrashReportingConfig.isDataProcessingRestricted()) {
                        val reportDir = InstrumentUtility.getReportDir()
                        // A missing report directory gives an empty array, so an empty batch is
                        // still sent.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(ErrorReportFileFilter())
                        }
                        val reports = ArrayList<ErrorReportData>()
                        for (file in files) {
                            val report = ErrorReportData(file)
                            // Only reports with both a message and a timestamp are sent
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting happens before the cap, so the comparator decides which reports
                        // are included when there are too many.
                        reports.sortWith(ErrorReportComparator())
                        val array = JSONArray()
                        var i = 0
                        // With 1200 complete reports, the first 1000 after sorting are sent, and
                        // the callback still gets the whole sorted list.
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        InstrumentUtility.sendReports("error_reports", array, ErrorReportSendCallback(reports))
                    }
                }
        }
    }

    /**
     * Codes 1, 6 and the default branch cast the argument to Throwable, so any other object makes
     * them throw ClassCastException.
     */
    override fun accept(o: Any) {
        when(actionType) {
            0 -> {
                // Error is ignored.
            }
            1 ->
                (o as Throwable).printStackTrace()
            2 -> {
                // Error is ignored.
            }
            3 -> {
                // Error is ignored.
            }
            4 -> {
                // Error is ignored.
            }
            6 -> {
                Log.e("gg", "updateCart: ", o as Throwable)
            }
            8 -> {
                // Error is ignored.
            }
            13 ->
                (o as com.google.android.exoplayer2.drm.b.a).b()
            else ->
                OnBoardingADPRepo.handleError(o as Throwable)
        }
    }

    override fun apply(other1 : Any, other2: Any): Any {
        // The first argument becomes the first constructor argument; both must be Result, or the
        // cast throws.
        return MenuPriceModelListWithCategory(other1 as Result, other2 as Result)
    }

    constructor(
        flag:Int
    ){
        actionType = flag
    }
}
