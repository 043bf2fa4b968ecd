/*
 * Orders InstrumentData by its own compareTo. It reports them equal whenever ExceptionGuard marks
 * InstrumentReportHandler as tracked, or when the comparison throws; the throwable is reported
 * first.
 */
package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.InstrumentData

class InstrumentComparator : Comparator<InstrumentData> {
    override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
        if (ExceptionGuard.isTracked(InstrumentReportHandler::class.java)) {
            return 0
        }
        return try {
            o1.compareTo(o2)
        } catch (th: Throwable) {
            ExceptionGuard.reportCrash(th, InstrumentReportHandler::class.java)
            0
        }
    }
}
