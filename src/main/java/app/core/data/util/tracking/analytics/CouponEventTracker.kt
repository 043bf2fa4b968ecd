package app.core.data.util.tracking.analytics

import android.text.TextUtils
import com.treasuredata.android.TreasureData

/**
 * The app's own Treasure Data events (the loyalty SDK keeps its own in LoyaltyTreasureDataManager):
 * each event goes into the app's event table with its page type; retryCount is cleared by a
 * successful upload (TreasureDataCallback).
 */
object CouponEventTracker {
    @JvmField var retryCount = 0

    @JvmStatic
    fun sendEvent(eventName: String, properties: Map<String?, Any?>?, pageType: String?, eventType: Int) {
        val td = TreasureData.sharedInstance ?: return
        val record: MutableMap<String, Any> = HashMap()
        properties?.forEach { (key, value) -> if (key != null && value != null) record[key] = value }
        if (!TextUtils.isEmpty(pageType)) record["page_type"] = pageType!!
        record["event_type"] = eventType
        record["event"] = eventName
        td.addEvent(TreasureDataConfig.constants.eventTableName, record)
    }

    @JvmStatic
    fun logEvent(eventName: String, properties: Map<String?, Any?>?, pageType: String?, eventType: Int) =
        sendEvent(eventName, properties, pageType, eventType)
}
