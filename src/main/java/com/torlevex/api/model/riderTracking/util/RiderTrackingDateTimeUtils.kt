/*
 * Turns server dates and epoch milliseconds into display text for delivery dates and ETA times.
 * Each call builds its own SimpleDateFormat, so no formatter instance is shared between calls or
 * threads. Every method returns "" instead of throwing.
 */
package com.torlevex.api.model.riderTracking.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object RiderTrackingDateTimeUtils {
    /**
     * Takes the server's UTC date text, e.g. "2024-01-05T12:00:00Z" gives "Fri, 5 Jan, 2024".
     * Returns "" for null or empty input, and also when parsing or formatting throws.
     */
    fun getOrderDeliveredTimeFormattingString(deliveredDate: String?): String {
        if (deliveredDate.isNullOrEmpty())
            return ""

        try {
            val sdf =
                SimpleDateFormat(
                    "EEE, d MMM, yyyy",
                    Locale.ENGLISH
                )
            // The quoted 'Z' is read as a literal character, not as a zone, so the line below has
            // to set UTC or the text would be read in the device's zone.
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            // The output formatter uses the device's default zone, so a UTC time near midnight can
            // show a different day.
            return sdf.format(serverFormat.parse(deliveredDate)!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * Treats the Long as epoch milliseconds and formats it in the device's default zone. Null
     * returns "".
     */
    fun getOrderDeliveredTimeFormattingString(deliveredDate: Long?): String {
        if (deliveredDate == null)
            return ""

        try {
            val sdf =
                SimpleDateFormat(
                    "EEE, d MMM, yyyy",
                    Locale.ENGLISH
                )
            return sdf.format(deliveredDate)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * Uses a 12-hour clock with an AM/PM marker, so 14:05 local time gives "02:05 PM".
     */
    fun getETATimeFormattingString(date: Long): String {
        try {
            val sdf =
                SimpleDateFormat(
                    "hh:mm a",
                    Locale.ENGLISH
                )
            return sdf.format(date)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }
}
