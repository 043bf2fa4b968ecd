/*
 * Holds the fixed strings and numbers for rider tracking in three nested groups: general keys and
 * placeholders, values for the tracking web page and its status texts, and login form field names.
 * None of it runs any logic, so callers read the values directly.
 */
package com.torlevex.api.model.riderTracking.util

object RiderTrackingConstants {

    object Constants {
        const val TRACKING_ID = "trackingId"
        const val ALMP = "almp"
        const val UAT = "uat"
        const val POS = "pos"
        const val PEOS = "peos"
        const val UEOS = "ueos"
        const val UOS = "uos"
        const val PIDP = "pidp"
        const val UIDP = "uidp"
        const val PIN = "pin"
        /**
         * These placeholder values include their braces, so a match against template text must
         * include the braces as well.
         */
        const val DATE = "{date}"
        const val NAME = "{name}"
        const val RIDER_NAME = "{riderName}"
        /**
         * The trailing space lets a token be appended directly to form the header value.
         */
        const val BEARER = "Bearer "
        const val DELAY_100 = 100L
        const val TYPE_LOTTIE = "application/json+lottie"
        const val LANGUAGE = "ln"
        const val RIDER_TRACKING_MODEL = "RiderTrackingModel"
        /**
         * Change this Int together with APP_ID_VALUE, which holds the same number as text.
         */
        const val appId = 7
    }

    object WebViewCallBacks {
        /**
         * When used with String.format, the first %s is the key and the second is the value, and
         * both land inside single quotes in the script.
         */
        const val EVALUATE_JAVA_SCRIPT = "window.localStorage.setItem('%s','%s');"

        const val ORDER_TRACKING_TOKEN_KEY = "orderTrackingToken"

        /**
         * Takes three arguments in order: the host prefix, the path segment after /tr/, and the ln
         * query value.
         */
        const val TRACKING_URL = "https://%s.tracking.example/tr/%s?ln=%s"

        const val CALL_RIDER = "tel: "

        const val UNASSIGNED = "UNASSIGNED"

        const val ASSIGNED = "ASSIGNED"

        const val ORDER_PICKED = "ORDERPICKED"

        const val CANCELLED = "CANCELLED"

        const val DELIVERED = "DELIVERED"

        const val OOPS = "OOPS"

        const val THANK_YOU = "THANK_YOU"

        const val EXPIRED = "EXPIRED"

        const val ON_HOLD = "ONHOLD"

        const val BACK = "sampleapp://back"
    }

    object Fields {
        const val USER_NAME = "username"
        const val PASSWORD = "password"
        const val APP_ID_KEY = "appId"
        const val APP_ID_VALUE = "7"
    }
}
