/*
 * Acts only for an eventId absent from a.a_4 but present in a.b; it then clears a.c() and resets
 * a.e to 0 once a.e reaches 5, otherwise it prepends the processed events and increments a.e.
 */
package app.core.data.util.tracking.analytics

import com.facebook.appevents.cloudbridge.a

class CloudBridgeEventTask(
    @JvmField val processedEvents: List<Any>,
    @JvmField val eventId: Int?
) : Runnable {
    override fun run() {
        if (eventId in a.a_4) return
        if (eventId !in a.b) return

        if (a.e >= 5) {
            a.c().clear()
            a.e = 0
        } else {
            a.c().addAll(0, processedEvents)
            a.e += 1
        }
    }
}
