/*
 * Builds Bundles of event parameters and passes each one to App.analytics.logEvent, bundle first
 * and event name second. Most helpers fill a fresh bundle and go through the first logEvent
 * overload, which adds the screen key. The label/value overload and the order-mode overload skip
 * it and send directly. addCartValues and addAddress only add keys to a bundle the caller owns,
 * and createDeepLinkIntent builds an Intent instead of logging.
 */
package app.core.data.util.tracking.analytics

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.sydevan.me.App
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.checkoutapi.OrderInfo

/** Logs the app's screen events to Firebase Analytics, each with the screen it came from. */
object AnalyticsLogger {

    /**
     * A non-null params bundle is changed in place: "screen" is written into the caller's bundle
     * and replaces any screen key it already held, so a reused bundle keeps it afterwards.
     */
    @JvmStatic
    fun logEvent(eventName: String, screen: String?, params: Bundle?) {
        val bundle = params ?: Bundle()
        bundle.putString("screen", screen)
        App.analytics.logEvent(bundle, eventName)
    }

    /** An event with a label and the time it happened (or another value). */
    @JvmStatic
    fun logEvent(eventName: String, label: String?, value: String?) {
        val bundle = Bundle()
        bundle.putString("EventLabel", label)
        bundle.putString("EventValue", value)
        App.analytics.logEvent(bundle, eventName)
    }

    /**
     * Sends order_mode, country and EventLabel with no screen key, since it calls App.analytics
     * directly.
     */
    @JvmStatic
    fun logEvent(eventName: String, orderMode: String?, country: String?, label: String?) {
        val bundle = Bundle()
        bundle.putString("order_mode", orderMode)
        bundle.putString("country", country)
        bundle.putString("EventLabel", label)
        App.analytics.logEvent(bundle, eventName)
    }

    /**
     * Kotlin resolves this call to the Bundle overload because bundle is typed Bundle?, so the
     * screen key is added.
     */
    @JvmStatic
    fun logBundleEvent(eventName: String, screen: String?, bundle: Bundle?) = logEvent(eventName, screen, bundle)

    @JvmStatic
    fun logAuthEvent(eventName: String, type: String?, screen: String?) {
        val bundle = Bundle()
        bundle.putString("type", type)
        logEvent(eventName, screen, bundle)
    }

    /**
     * Always logged with the screen Login.
     */
    @JvmStatic
    fun logSignInStart(method: String?, via: String?) {
        val bundle = Bundle()
        bundle.putString("method", method)
        bundle.putString("via", via)
        logEvent("sign_in_start", "Login", bundle)
    }

    /**
     * loginType is sent under the key method, and the event name is login.
     */
    @JvmStatic
    fun logLoginComplete(name: String?, email: String?, phone: String?, loginType: String?, dob: String?,
                         street: String?, pincode: String?, screen: String?) {
        val bundle = Bundle()
        bundle.putString("name", name)
        bundle.putString("email", email)
        bundle.putString("phone", phone)
        bundle.putString("method", loginType)
        bundle.putString("dob", dob)
        bundle.putString("street", street)
        bundle.putString("pincode", pincode)
        logEvent("login", screen, bundle)
    }

    /** Cutlery (isCutlery) or ketchup switched on or off at checkout. */
    @JvmStatic
    fun logCondimentToggle(isChecked: Boolean, fromCart: Boolean, isCutlery: Boolean) {
        val bundle = Bundle()
        bundle.putString("EventLabel", if (isCutlery) "Cutlery" else "Ketchup")
        bundle.putString("EventValue", if (isChecked) "On" else "Off")
        // The screen follows the caller: fromCart true gives CartScreen and false gives
        // CheckoutScreen. For example (true, false, false) logs Ketchup On on CheckoutScreen.
        logEvent("GoGreen", if (fromCart) "CartScreen" else "CheckoutScreen", bundle)
    }

    /**
     * The amount goes in as an Int under value, beside the customer, store, coupon code, coupon
     * name and offer type.
     */
    @JvmStatic
    fun logCouponApplied(customerId: String?, validation: Any?, amount: Int, screen: String?, storeId: String?,
                         address: Any?, couponCode: String?, couponName: String?, offerType: String?) {
        val bundle = Bundle()
        bundle.putString("customer_id", customerId)
        bundle.putInt("value", amount)
        bundle.putString("store_id", storeId)
        bundle.putString("coupon", couponCode)
        bundle.putString("coupon_name", couponName)
        bundle.putString("offer_type", offerType)
        logEvent("coupon_applied", screen, bundle)
    }

    @JvmStatic
    fun logCouponView(screen: String?, couponCode: String?, couponName: String?, offer: Any?, address: Any?,
                      storeId: String?, offerType: String?) {
        val bundle = Bundle()
        bundle.putString("coupon", couponCode)
        bundle.putString("coupon_name", couponName)
        bundle.putString("store_id", storeId)
        bundle.putString("offer_type", offerType)
        logEvent("view_promotion", screen, bundle)
    }

    /**
     * Always logged on the Menu screen, with the action, the product key as the label and the
     * selection as the value.
     */
    @JvmStatic
    fun logCustomizationEvent(action: String?, productKey: String?, selection: String?) {
        val bundle = Bundle()
        bundle.putString("EventAction", action)
        bundle.putString("EventLabel", productKey)
        bundle.putString("EventValue", selection)
        logEvent("Customization", "Menu", bundle)
    }

    @JvmStatic
    fun logLocationClick(index: Int, label: String?, address: String?, screen: String?) {
        val bundle = Bundle()
        bundle.putInt("index", index)
        bundle.putString("EventLabel", label)
        bundle.putString("address", address)
        logEvent("location_bar", screen, bundle)
    }

    /** A limited-time-offer popup: its message and the item as "id, name, price". */
    @JvmStatic
    fun logLtoPopup(eventName: String, screen: String?, message: String?, item: String?, source: String?) {
        val bundle = Bundle()
        bundle.putString("EventLabel", message)
        bundle.putString("EventValue", item)
        bundle.putString("source", source)
        logEvent(eventName, screen, bundle)
    }

    @JvmStatic
    fun logLtoView(eventName: String, screen: String?, item: String?, source: String?) {
        val bundle = Bundle()
        bundle.putString("EventValue", item)
        bundle.putString("source", source)
        logEvent(eventName, screen, bundle)
    }

    /**
     * Logged as Pickup on Home, with fromDeepLink stored as a boolean under deep_link.
     */
    @JvmStatic
    fun logPickupEvent(pickupData: Any?, action: String?, label: String?, fromDeepLink: Boolean) {
        val bundle = Bundle()
        bundle.putString("EventAction", action)
        bundle.putString("EventLabel", label)
        bundle.putBoolean("deep_link", fromDeepLink)
        logEvent("Pickup", "Home", bundle)
    }

    /**
     * orderInfo may be null: transaction_id and order_type are then null, while currency and
     * coupon are still sent.
     */
    @JvmStatic
    fun logPurchase(source: String?, orderInfo: OrderInfo?, currency: String?, couponCode: String?, address: Any?) {
        val bundle = Bundle()
        bundle.putString("transaction_id", orderInfo?.id)
        bundle.putString("currency", currency)
        bundle.putString("coupon", couponCode)
        bundle.putString("order_type", orderInfo?.orderType)
        logEvent("purchase", source, bundle)
    }

    @JvmStatic
    fun logTrackOrder(orderInfo: Any?, category: String?, action: String?, screen: String?, orderId: String?,
                      status: String?, store: String?, rider: String?, eta: String?, extra: String?) {
        val bundle = Bundle()
        bundle.putString("EventCategory", category)
        bundle.putString("EventAction", action)
        bundle.putString("order_id", orderId)
        bundle.putString("status", status)
        logEvent("TrackOrder", screen, bundle)
    }

    @JvmStatic
    fun logClick(eventCategory: String?, eventAction: String?, eventLabel: String?, screen: String?) {
        val bundle = Bundle()
        bundle.putString("EventCategory", eventCategory)
        bundle.putString("EventAction", eventAction)
        bundle.putString("EventLabel", eventLabel)
        // A null screen falls back to the category: logClick("Menu", "Tap", "Burger", null) is
        // logged with screen Menu.
        logEvent("Click", screen ?: eventCategory, bundle)
    }

    /** Adds the cart's total (its TOTAL amount) as the event value. */
    @JvmStatic
    fun addCartValues(bundle: Bundle, validation: CartValidationResModel?) {
        // Uses the first amount whose type matches TOTAL in any case, such as "total". A null
        // validation, null amounts or no match leaves the bundle untouched.
        val total = validation?.amounts?.firstOrNull { it.type.equals("TOTAL", ignoreCase = true) }
        if (total != null) bundle.putDouble("value", total.amount.toDouble())
    }

    /** Adds the store and the order type of the selected address. */
    @JvmStatic
    fun addAddress(bundle: Bundle, address: SavedAddress?) {
        val store = address?.store
        if (store != null) bundle.putString("store_id", store.storeId.toString())
        // order_type comes from the store's addressSubType when it is set. Otherwise a non-null
        // address field means DELIVERY and anything else means PICKUP, so a null SavedAddress
        // gives PICKUP with no store_id.
        bundle.putString("order_type", store?.addressSubType ?: if (address?.address != null) "DELIVERY" else "PICKUP")
    }

    /** The intent that opens an app link inside the app, as a tapped in-app link does. */
    @JvmStatic
    fun createDeepLinkIntent(url: String?): Intent {
        // The intent has no action or component, only the parsed URL as data and in_app_link set
        // to true, so the caller decides where it is sent.
        val intent = Intent()
        intent.data = Uri.parse(url)
        intent.putExtra("in_app_link", true)
        return intent
    }
}
