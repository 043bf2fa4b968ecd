/*
 * Wraps a previous uncaught-exception handler. It records a crash report only when some frame in
 * the throwable's cause chain is recognised by InstrumentHelper, then always passes the crash on
 * to the previous handler. The companion's uploadCrashReports gathers stored report files, keeps
 * those that pass the b() check, sorts them, and sends at most five in one batch under
 * "crash_reports".
 */
package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.InstrumentData
import kotlin.math.min
import org.json.JSONArray

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        run {
            // Walk the cause chain until a frame of interest is found or the chain repeats
            var previous: Throwable? = null
            var current: Throwable? = e
            var isCrashReport = false
            // The identity check against the previous throwable stops a cause that points back to
            // itself. The loop ends at the first matching frame or at the end of the chain.
            while (current != null && current !== previous) {
                for (element in current.stackTrace) {
                    if (InstrumentHelper.isRelatedElement(element)) {
                        isCrashReport = true
                        break
                    }
                }
                if (isCrashReport) break
                previous = current
                current = current.cause
            }
            if (isCrashReport) {
                // The original throwable e is used here, not the cause that held the matching
                // frame.
                ExceptionAnalyzer.analyze(e)
                InstrumentData(e, InstrumentData.Type.CrashReport).c()
            }
        }
        // Chaining runs whether or not a report was recorded, so the existing crash behaviour is
        // kept. A null previous handler is skipped.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        var instance: CrashHandler? = null

        fun uploadCrashReports() {
            if (CrashReportingConfig.isReportingDisabled()) {
                return
            }

            // A missing report directory gives an empty list through orEmpty, and an empty array
            // is still sent.
            val crashData =
                InstrumentHelper.getReportDir()?.listFiles(
                    CrashFileFilter()
                ).orEmpty().mapTo(arrayListOf()) { file ->
                    InstrumentData(file)
                }.filterTo(arrayListOf()) { data ->
                    data.b()
                }.sortedWith(ReportComparator(1))
            val jsonArray = JSONArray()
            // Caps the batch at 5 entries after sorting, while the callback receives the full
            // sorted list.
            for (i in 0 until min(crashData.size, 5)) {
                jsonArray.put(crashData[i])
            }
            InstrumentHelper.sendReports(
                "crash_reports",
                jsonArray, ReportsSentCallback(crashData)
            )
        }
    }
}
