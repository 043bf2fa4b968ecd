package app.core.data.util.tracking.analytics;

import android.os.Bundle;

/** Funnel events: one step of a flow (category), what the user did (label), with the country. */
public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    /** Order mode, store and value go with the event only when given. */
    public static void trackFunnelEvent(String eventName, String eventCategory, String eventLabel, String country,
                                        String orderMode, String storeId, String eventValue, String screen) {
        Bundle bundle = BundleFactory.bundleOf("EventCategory", eventCategory);
        bundle.putString("EventLabel", eventLabel);
        bundle.putString("country", country);
        if (orderMode != null) bundle.putString("order_mode", orderMode);
        if (storeId != null) bundle.putString("store_id", storeId);
        if (eventValue != null) bundle.putString("EventValue", eventValue);
        AnalyticsLogger.logEvent(eventName, screen, bundle);
    }
}
