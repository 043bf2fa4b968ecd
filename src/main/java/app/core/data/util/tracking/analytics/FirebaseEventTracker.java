/*
 * Static helpers that turn screen actions into Firebase Analytics events through
 * App.analytics.logEvent. The logging methods build a Bundle of string pairs with bundle, add any
 * int parameters and funnel into logEvent, which stamps the screen under "screen". Object
 * arguments become text through text, which keeps null as null. Some methods fix the event name or
 * screen themselves, while others take the category or label as the screen. formatOrderType,
 * parseDeepLink and sanitizeLabel log nothing and only convert values.
 */
package app.core.data.util.tracking.analytics;

import android.content.Intent;
import android.os.Bundle;

import java.net.URISyntaxException;

import com.sydevan.me.App;

/** Logs the app's screen events to Firebase Analytics. */
public final class FirebaseEventTracker {
    /**
     * Never instantiated; every member is static.
     */
    private FirebaseEventTracker() {
    }

    /** Logs the event with its parameters, adding the screen it came from under "screen". */
    /** An order type as the analytics report it: the STORE (pickup) mode as PICKUP, as the order-mode tabs report it. */
    public static String formatOrderType(String orderType) {
        // The comparison ignores case, so "store" and "Store" both give "PICKUP". Any other value,
        // null included, comes back unchanged.
        return "STORE".equalsIgnoreCase(orderType) ? "PICKUP" : orderType;
    }

    public static void logEvent(String eventName, String screen, Bundle params) {
        // A caller's bundle is changed in place rather than copied, so a "screen" key it already
        // holds is overwritten.
        Bundle bundle = params == null ? new Bundle() : params;
        bundle.putString("screen", screen);
        App.analytics.logEvent(bundle, eventName);
    }

    private static Bundle bundle(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Keys and values alternate. The i + 1 < length test drops a trailing key that has no
        // value, so three arguments give one pair. A null value is stored as null.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private static String text(Object value) {
        // String.valueOf(null) would give the text "null"; this check keeps a real null instead.
        return value == null ? null : String.valueOf(value);
    }

    /** A Firebase event as it is, with the screen it came from. */
    public static void logFirebaseEvent(String eventName, String screen, Bundle params) {
        logEvent(eventName, screen, params);
    }

    public static void logScreenEvent(String eventName, String screen, Bundle params) {
        logEvent(eventName, screen, params);
    }

    public static void logScreen(String screen) {
        // The screen appears twice: as screen_name here and as "screen", which logEvent adds.
        logEvent("screen_view", screen, bundle("screen_name", screen));
    }

    /** A click: category, action and label of the screen's element. */
    public static void trackEvent(String eventCategory, String eventAction, String eventLabel) {
        // The category serves as both the event name and the screen value.
        logEvent(eventCategory, eventCategory, bundle("EventAction", eventAction, "EventLabel", eventLabel));
    }

    /** A click on the numbered element (a store, a tab) of a screen. */
    public static void trackEvent(int id, String eventAction, String eventLabel, String screen) {
        // The action names the event, and the element's id is added as an int.
        Bundle params = bundle("EventAction", eventAction, "EventLabel", eventLabel);
        params.putInt("id", id);
        logEvent(eventAction, screen, params);
    }

    /** An event with a category, a label, a value and the time it happened. */
    public static void trackEvent(String eventName, String eventCategory, String eventLabel, String eventValue, String time) {
        // eventCategory is both the screen value and the EventCategory parameter.
        logEvent(eventName, eventCategory, bundle("EventCategory", eventCategory, "EventLabel", eventLabel,
                "EventValue", eventValue, "time", time));
    }

    /** The order tracking screens' events; the order and its details are sent as text. */
    public static void trackEvent(String currency, String eventCategory, String eventAction, String screen, String eventLabel,
                                  Object order, Object orderNo, Object orderType, Object detail, Object extra) {
        // The category names the event, and each order field goes through text, so a missing one
        // is stored as null.
        logEvent(eventCategory, screen, bundle("currency", currency, "EventAction", eventAction, "EventLabel", eventLabel,
                "order", text(order), "order_no", text(orderNo), "order_type", text(orderType),
                "detail", text(detail), "extra", text(extra)));
    }

    public static void trackEventWithSession(String eventName, String eventAction, String eventLabel, String item, String time) {
        // The label doubles as the screen value.
        logEvent(eventName, eventLabel, bundle("EventAction", eventAction, "EventLabel", eventLabel, "EventValue", item, "time", time));
    }

    public static void logTrackOrder(Object order, String eventCategory, String eventAction, String screen, String eventLabel,
                                     Object status, Object orderNo, Object orderType, Object detail, Object extra) {
        // Forwards to the order-tracking trackEvent with the currency null.
        trackEvent(null, eventCategory, eventAction, screen, eventLabel, order, orderNo, orderType, detail, extra);
    }

    public static void logClick(String eventLabel, String eventAction, String eventCategory, String orderType, String screen, int storeId) {
        // store_id is put as an int after the string pairs.
        Bundle params = bundle("EventCategory", eventCategory, "EventAction", eventAction, "EventLabel", eventLabel, "order_type", orderType);
        params.putInt("store_id", storeId);
        logEvent("Click", screen, params);
    }

    public static void logPopupClick(String eventCategory, String eventAction, String eventLabel) {
        logEvent("PopupClick", eventCategory, bundle("EventAction", eventAction, "EventLabel", eventLabel));
    }

    public static void trackDialogClick(int mode, String eventLabel) {
        // mode is an int; the event is always AppUpdate with Home as the screen.
        Bundle params = bundle("EventLabel", eventLabel);
        params.putInt("mode", mode);
        logEvent("AppUpdate", "Home", params);
    }

    /** A data-clear (or reset) request of the server, by its key, and where the app was. */
    public static void trackDataCleared(String key, String appState) {
        // The app state, not a screen name, fills the screen value.
        logEvent("DataCleared", appState, bundle("EventLabel", key));
    }

    public static void trackDataReset(String key, String appState) {
        logEvent("DataReset", appState, bundle("EventLabel", key));
    }

    public static void trackApiError(int code, String message, String url) {
        // The HTTP-style code goes in as an int, and the screen value is fixed to "Network".
        Bundle params = bundle("message", message, "url", url);
        params.putInt("code", code);
        logEvent("ApiError", "Network", params);
    }

    public static void trackLoginStart(String method, String screen) {
        logEvent("login_start", screen, bundle("method", method));
    }

    public static void logLoginMethod(String method, String screen) {
        logEvent("login", screen, bundle("method", method));
    }

    public static void logCustomizationSelected(String screen, String category, String option) {
        logEvent("Customization", screen, bundle("EventCategory", category, "EventLabel", option));
    }

    public static void trackOptionSelected(String screen, String category, String option) {
        // Logs exactly the same event as logCustomizationSelected.
        logCustomizationSelected(screen, category, option);
    }

    public static void trackAddToCart(Object cartItem, String currency) {
        logEvent("add_to_cart", "Cart", bundle("item", text(cartItem), "currency", currency));
    }

    public static void trackCart(String eventCategory, String screen, String eventAction, Object validation, Object address,
                                 String progressiveCoupon, String eventLabel) {
        // Only the action, label and coupon reach the bundle.
        logEvent(eventCategory, screen, bundle("EventAction", eventAction, "EventLabel", eventLabel, "coupon", progressiveCoupon));
    }

    public static void trackCouponApplyClick(String couponName) {
        logEvent("ApplyCoupon", "Cart", bundle("EventLabel", couponName));
    }

    public static void logViewCart(Object cartTotal, String screen) {
        logEvent("view_cart", screen, bundle("value", text(cartTotal)));
    }

    public static void logCartEvent(String eventName, String eventAction, String eventLabel, String item, String time) {
        // The screen value is fixed to CartScreen.
        logEvent(eventName, "CartScreen", bundle("EventAction", eventAction, "EventLabel", eventLabel, "EventValue", item, "time", time));
    }

    public static void logSurpriseRule(String ruleName) {
        logEvent("SurpriseCoupon", "Cart", bundle("EventLabel", ruleName));
    }

    public static void logLimitedOffer(String items, String time) {
        logEvent("LimitedOffer", "CartScreen", bundle("EventValue", items, "time", time));
    }

    /** A limited-time offer the user tapped (its item as "id, name, price") or that ran out. */
    public static void trackOfferClicked(String item, String time) {
        logEvent("ClickedOnLTO", "MenuScreen", bundle("EventValue", item, "time", time));
    }

    public static void trackOfferExpired(String screen, String item, String time) {
        logEvent("LTOExpired", screen, bundle("EventValue", item, "time", time));
    }

    public static void logBannerEvent(String eventName, String banner, String time) {
        logEvent(eventName, "Home", bundle("EventLabel", banner, "time", time));
    }

    public static void trackProductclick(int position, int widgetSequence, String productName) {
        // position and widgetSequence go in as ints. The same pattern is used by trackMenuClick
        // and logWidgetClick under their own event names.
        Bundle params = bundle("EventLabel", productName);
        params.putInt("position", position);
        params.putInt("widget_position", widgetSequence);
        logEvent("ProductClick", "Home", params);
    }

    public static void trackMenuClick(int position, int widgetSequence, String title) {
        Bundle params = bundle("EventLabel", title);
        params.putInt("position", position);
        params.putInt("widget_position", widgetSequence);
        logEvent("MenuClick", "Home", params);
    }

    public static void logWidgetClick(int position, int widgetSequence, String label) {
        Bundle params = bundle("EventLabel", label);
        params.putInt("position", position);
        params.putInt("widget_position", widgetSequence);
        logEvent("WidgetClick", "Home", params);
    }

    public static void logGoGreenOption(boolean checked, boolean fromCart, boolean isCutlery, Object cart, Object source) {
        // fromCart picks the screen, isCutlery picks the label Cutlery or Ketchup, and checked
        // gives On or Off. For example, checked true, fromCart false and isCutlery true log
        // Cutlery/On on CheckoutScreen.
        logEvent("GoGreen", fromCart ? "CartScreen" : "CheckoutScreen", bundle("EventLabel", isCutlery ? "Cutlery" : "Ketchup",
                "EventValue", checked ? "On" : "Off", "source", text(source)));
    }

    public static void logOrderModeSelection(String orderModes, String orderMode, String subType, String button, String screen) {
        // Logged as choose_a_service, with the tapped button under cta_name.
        logEvent("choose_a_service", screen, bundle("order_modes", orderModes, "order_type", orderMode, "sub_type", subType,
                "cta_name", button));
    }

    public static void logStoreSelection(String orderMode, String storeName, String screen, int storeId) {
        Bundle params = bundle("order_type", orderMode, "store_name", storeName);
        params.putInt("store_id", storeId);
        logEvent("select_store", screen, params);
    }

    public static void logDirections(String orderMode, String storeName, String screen, int storeId) {
        Bundle params = bundle("order_type", orderMode, "store_name", storeName);
        params.putInt("store_id", storeId);
        logEvent("get_directions", screen, params);
    }

    public static void logMapEvent(String eventCategory, String eventAction, String eventLabel, String screen, String detail) {
        logEvent(eventCategory, screen, bundle("EventAction", eventAction, "EventLabel", eventLabel, "detail", detail));
    }

    public static void logDeeplinkEvent(Object order, Object validation, Object coupon, String screen, String couponId,
                                        Object address, String deeplinkUrl, String eventAction, String eventLabel) {
        // Only the coupon id, url, action and label reach the bundle.
        logEvent("Deeplink", screen, bundle("coupon_id", couponId, "url", deeplinkUrl, "EventAction", eventAction,
                "EventLabel", eventLabel));
    }

    /**
     * The intent a deep link stands for ("intent:" links carry extras such as countryId, an app
     * link its query parameters); a link that can't be read gives an empty intent.
     */
    public static Intent parseDeepLink(String link) {
        try {
            // With flags 0, an "intent:" string yields its action and extras. Any other URI
            // becomes a view intent whose data is the link.
            Intent intent = Intent.parseUri(link, 0);
            android.net.Uri uri = intent.getData();
            // Opaque URIs such as mailto: have no query parameters to read, so they are skipped.
            if (uri != null && uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    // An extra the intent already carries wins over a query parameter of the same
                    // name. For example, ?a=1 adds the extra a="1" only when a is absent.
                    if (!intent.hasExtra(name)) intent.putExtra(name, uri.getQueryParameter(name));
                }
            }
            return intent;
        } catch (URISyntaxException | NullPointerException e) {
            // Both caught failures give an empty Intent, never null.
            return new Intent();
        }
    }

    /** Firebase keeps at most 100 characters of an event value; a missing value is sent empty. */
    public static String sanitizeLabel(String value) {
        if (value == null) return "";
        // The value is trimmed before the length check, so surrounding spaces don't count. For
        // example, 105 letters keep the first 100.
        String trimmed = value.trim();
        return trimmed.length() > 100 ? trimmed.substring(0, 100) : trimmed;
    }
}
