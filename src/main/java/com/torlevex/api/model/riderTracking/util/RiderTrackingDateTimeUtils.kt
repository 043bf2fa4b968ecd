package com.torlevex.api.model.riderTracking.util

import java.text.SimpleDateFormat
import java.util.Locale

object RiderTrackingDateTimeUtils {
    /**
     * Returns "" for null or empty input, and also when formatting throws.
     */
    fun getOrderDeliveredTimeFormattingString(deliveredDate: String?): String {
        if (deliveredDate.isNullOrEmpty())
            return ""

        try {
            // Locale.ENGLISH keeps day and month names in English whatever the device locale is.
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
     * Takes epoch milliseconds, e.g. 0L gives "Thu, 1 Jan, 1970" in UTC. Returns "" when null.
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
     * Twelve-hour clock with an AM/PM marker, e.g. "03:05 PM". Returns "" if formatting throws.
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
