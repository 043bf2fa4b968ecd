/*
 * Builds a property map for each event and hands it, with the event name, to
 * App.analytics.pushEvent through the first logEvent, which adds screen_name. The helpers fix the
 * keys and, for some events, the screen. trackEvent alone goes elsewhere and passes its arguments
 * straight to EventTracker.trackEvent.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.me.App
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.cartModel.CartValidationResModel

/** Sends the app's e-commerce events, each with its properties and the screen it came from. */
object AnalyticsTracker {

    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, properties: Map<String, Any?> = emptyMap(), screenName: String?) {
        val event = HashMap<String, Any?>(properties)
        event["screen_name"] = screenName
        App.analytics.pushEvent(eventName, event)
    }

    /** A completed login with the user's details (OtpViewModel.trackLogin); extra is sent when given. */
    @JvmStatic
    fun sendLoginComplete(name: String?, email: String?, phone: String?, loginType: Int, dob: String?, street: String?,
                          screenName: String?, extra: String?) {
        // loginType is an Int sent as text under login_method, and event_action and event_category
        // are fixed.
        val properties = hashMapOf<String, Any?>("login_method" to loginType.toString(), "name" to name, "email" to email,
            "phone" to phone, "dob" to dob, "street" to street, "event_action" to "login_complete", "event_category" to "sign_in")
        if (extra != null) properties["extra"] = extra
        logEvent("login_complete", properties, screenName)
    }

    @JvmStatic
    fun trackLocationBar(eventName: String, label: String?, address: String?, orderType: String?, storeId: Int,
                         screenName: String?, city: String?) {
        logEvent(eventName, hashMapOf("label" to label, "address" to address, "order_type" to orderType,
            "store_id" to storeId, "city" to city), screenName)
    }

    /** Cutlery (isCutlery) or ketchup switched on or off. */
    @JvmStatic
    fun trackGoGreenOption(checked: Boolean, fromCart: Boolean, isCutlery: Boolean) {
        // Screen names here are lower case, cart or checkout, and selected is a Boolean. For
        // example (false, true, true) sends option cutlery, selected false and screen cart.
        logEvent("go_green", hashMapOf("option" to if (isCutlery) "cutlery" else "ketchup", "selected" to checked),
            if (fromCart) "cart" else "checkout")
    }

    @JvmStatic
    fun trackViewCart(address: SavedAddress?, screenName: String?) {
        // Unlike AnalyticsLogger.addAddress, store_id is always present and is null when there is
        // no store. order_type follows the same rule: addressSubType, else DELIVERY when there is
        // an address, else PICKUP.
        logEvent("view_cart", hashMapOf("store_id" to address?.store?.storeId,
            "order_type" to (address?.store?.addressSubType ?: if (address?.address != null) "DELIVERY" else "PICKUP")), screenName)
    }

    @JvmStatic
    fun trackPopupView(eventName: String, item: Any?, screenName: String?) {
        // The item is sent as its toString text, or null when item is null.
        logEvent(eventName, hashMapOf("item" to item?.toString()), screenName)
    }

    @JvmStatic
    fun trackFailurePopup(eventName: String, label: String?, screenName: String?) {
        logEvent(eventName, hashMapOf("label" to label), screenName)
    }

    /** EventTracker.trackEvent under the name the drive-thru screen's country popup calls. */
    @JvmStatic
    fun trackEvent(eventCategory: String?, eventName: String?, eventAction: String?, orderType: String?,
                   eventLabel: String?, storeId: String?, isStoreOpen: Boolean, country: String?,
                   city: String?, area: String?, source: String?) =
        EventTracker.trackEvent(eventCategory, eventName, eventAction, orderType, eventLabel, storeId, isStoreOpen, country,
            city, area, source)

    @JvmStatic
    fun trackCountryChange() {
        // With no properties, only screen_name country_selection is sent.
        logEvent("change_country_close", emptyMap(), "country_selection")
    }

    @JvmStatic
    fun trackCouponView(screenName: String?, couponCode: String?, couponName: String?, offer: Any?, storeId: String?,
                        offerType: String?) {
        logEvent("coupon_view", hashMapOf("coupon_code" to couponCode, "coupon_name" to couponName,
            "store_id" to storeId, "offer_type" to offerType), screenName)
    }

    @JvmStatic
    fun trackCouponApplied(couponName: String?, customerId: String?, couponCode: String?, storeId: String?, amount: Int,
                           validation: CartValidationResModel?, screenName: String?) {
        logEvent("coupon_applied", hashMapOf("coupon_name" to couponName, "customer_id" to customerId,
            "coupon_code" to couponCode, "store_id" to storeId, "value" to amount), screenName)
    }

    @JvmStatic
    fun logWidgetClick(widgetPosition: Int, widgetName: String?, mediaUrl: String?) {
        // Always logged on the home screen, with widgetPosition kept as an Int.
        logEvent("widget_click", hashMapOf("widget_position" to widgetPosition, "widget_name" to widgetName,
            "media_url" to mediaUrl), "home")
    }
}
