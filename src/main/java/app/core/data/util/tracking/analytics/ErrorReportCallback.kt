/*
 * Handles the server's reply to an uploaded batch of instrument reports. When the response has no
 * error and its body's "success" is true, it deletes each report's file through InstrumentUtility.
 * A JSONException while reading the body is swallowed and other throwables go to
 * CrashShieldHandler; nothing runs while InstrumentReportHandler is flagged as crashing.
 */
package app.core.data.util.tracking.analytics

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException
import org.json.JSONObject

class ErrorReportCallback(reports: List<InstrumentData>) : GraphRequest.Callback {
    @JvmField
    val reports: List<InstrumentData>
    override fun onCompleted(response: GraphResponse) {
        if (CrashShieldHandler.isObjectCrashing(InstrumentReportHandler::class.java)) return
        try {
            try {
                if (response.error == null) {
                    val jsonObject: JSONObject? = response.body
                    // A null body skips deletion; a missing or non-boolean "success" throws
                    // JSONException, which the inner catch swallows, so no files are deleted.
                    if (jsonObject?.getBoolean("success") == true) {
                        for (report in reports) {
                            InstrumentUtility.deleteReport(report.filename)
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, InstrumentReportHandler::class.java)
        }
    }

    //Constructor - initialize the list of reports.
    init {
        this.reports = reports
    }
}
