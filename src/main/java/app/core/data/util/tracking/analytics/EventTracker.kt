/*
 * Builds analytics events as string-keyed maps and hands each one to App.analytics.pushEvent under
 * an event name. trackEvent carries store, order and place fields. trackClick goes out under the
 * fixed name "Click", and trackCountryChange under "ChangeCountry". Each call fills a new HashMap,
 * so calls share no state.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.me.App

/** Sends the location screens' clicks and choices as events, each with the screen it came from. */
object EventTracker {

    @JvmStatic
    fun trackEvent(eventCategory: String?, eventName: String?, eventAction: String?, orderType: String?,
                   eventLabel: String?, storeId: String?, isStoreOpen: Boolean, country: String?,
                   city: String?, area: String?, source: String?) {
        // Null arguments are stored as null values rather than left out, so every key is present
        // in each event.
        val event = HashMap<String, Any?>()
        event["EventCategory"] = eventCategory
        event["EventAction"] = eventAction
        event["EventLabel"] = eventLabel
        event["order_type"] = orderType
        event["store_id"] = storeId
        event["is_store_open"] = isStoreOpen
        event["country"] = country
        event["city"] = city
        event["area"] = area
        event["source"] = source
        // The event name falls back in order: eventName, then eventCategory, then "Location". For
        // example, eventName null with eventCategory "Map" is pushed as "Map".
        App.analytics.pushEvent(eventName ?: eventCategory ?: "Location", event)
    }

    @JvmStatic
    fun trackClick(storeId: Int, eventLabel: String?, eventAction: String?, eventCategory: String?,
                   orderType: String?, screenName: String?) {
        val event = HashMap<String, Any?>()
        // Here store_id goes in as an Int, while trackEvent stores it as a String.
        event["store_id"] = storeId
        event["EventLabel"] = eventLabel
        event["EventAction"] = eventAction
        event["EventCategory"] = eventCategory
        event["order_type"] = orderType
        event["screen_name"] = screenName
        App.analytics.pushEvent("Click", event)
    }

    /** The user's location lies in another country (or outside every country) than the app's. */
    @JvmStatic
    fun trackCountryChange(location: String?, country: String?, eventLabel: String?) {
        val event = HashMap<String, Any?>()
        event["location"] = location
        event["country"] = country
        event["EventLabel"] = eventLabel
        App.analytics.pushEvent("ChangeCountry", event)
    }
}
