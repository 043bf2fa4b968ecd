/*
 * Parses a JSON map of event names into EventBinding2 records and keeps them in one shared
 * copy-on-write set. When ExceptionGuard marks the object or class as tracked, the getters return
 * null, and any error they throw is reported to it.
 */
package app.core.data.util.tracking.analytics

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class EventBinding2(
  @JvmField val eventName: String,
  @JvmField val keys: List<String>,
  @JvmField val value: String
) {
  fun getEventName(): String? {
    return if (ExceptionGuard.isTracked(this)) null else try {
      eventName
    } catch (e: Throwable) { ExceptionGuard.reportCrash(e, this); null }
  }

  object BindingParser {
    @JvmStatic
    fun parseBindings(eventBindings: JSONObject) {
      val keys = eventBindings.keys()
      while (keys.hasNext()) {
        val key = keys.next()
        val event = eventBindings.optJSONObject(key) ?: continue
        val keyPath = event.optString("k")
        val value = event.optString("v")
        // Entries whose value is not an object, or whose "k" is missing or empty, are skipped. For
        // example, {"buy":{"k":"a,b","v":"1"}} gives a binding named buy with keys [a, b] and
        // value 1.
        if (keyPath.isEmpty()) { continue }
        getBindings()!!.add(EventBinding2(key, keyPath.split(","), value))
      }
    }
  }
  companion object {
    @JvmField
    val bindings = CopyOnWriteArraySet<EventBinding2>()
    @JvmStatic
    fun getBindings(): CopyOnWriteArraySet<EventBinding2>? = if (ExceptionGuard.isTracked(EventBinding2::class.java)) null else try { bindings } catch (e: Throwable) { ExceptionGuard.reportCrash(e, EventBinding2::class.java); null }
  }
}
