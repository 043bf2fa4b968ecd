/*
 * Counts how many recorded events of a campaign fall at or after a given time, reading timestamps
 * from the event history in the counter's config.
 */
package app.core.data.util.tracking.analytics

import java.util.LinkedHashMap
import java.util.Locale

class CampaignFrequencyCounter @JvmOverloads constructor(
    @JvmField val config: FrequencyConfig
) {
    @JvmField var requestCount: Int = 0
    @JvmField val settings: CounterSettings = CounterSettings.Defaults.DEFAULT
    @JvmField val locale: Locale = Locale.getDefault()
    @JvmField val cache = LinkedHashMap<Any, Any>()

    fun countEventsSince(timestamp: Long, campaignId: String): Int {
        val repo = config.eventHistory
        val events = repo?.getTimestamps(campaignId) ?: emptyList<Number>()
        // Binary search for the first timestamp not below the given one, assuming ascending order;
        // for [10, 20, 30] and 20, lo ends at 1 and the count is 2. A null history or empty list
        // gives 0.
        var lo = 0
        var hi = events.size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = events[mid].toLong()
            if (midVal < timestamp) {
                lo = mid + 1
            } else {
                hi = mid - 1
            }
        }
        return events.size - lo
    }
}
