/*
 * Records the objects whose code crashed, but only while crashShieldEnabled is set, so callers can
 * check isTracked and skip that code.
 */
package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object ExceptionGuard {
    /**
     * The set is backed by a WeakHashMap, so a recorded object can still be garbage-collected.
     */
    @JvmField
    val reportedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var crashShieldEnabled = false

    @JvmStatic
    fun reportCrash(t: Throwable?, o: Any) {
        if (crashShieldEnabled) {
            reportedObjects.add(o)
            // With InstrumentGate open, the throwable is also analyzed and sent as CrashShield
            // instrument data.
            if (InstrumentGate.isEnabled()) {
                ErrorAnalyzer.analyze(t)
                InstrumentData(t, InstrumentData.Type.CrashShield).c()
            }
        }
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean = reportedObjects.contains(o)
}
