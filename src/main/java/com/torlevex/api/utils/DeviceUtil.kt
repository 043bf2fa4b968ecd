/*
 * Builds a readable device label from the Build manufacturer and model and reports the default
 * time zone ID. Both values are computed again on every read.
 */
package com.torlevex.api.utils

import android.os.Build
import java.util.Locale
import java.util.TimeZone

object DeviceUtil {
    /**
     * Uppercases only the first character: "acme" becomes "Acme", and null or empty input gives
     * "".
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first).toString() + s.substring(1)
        }
    }

    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The match ignores case. Manufacturer "acme" with model "Acme X1" gives "Acme X1", so
            // the name is not repeated. With model "X1" it gives "Acme X1" built from both parts.
            return if (model.lowercase(Locale.ROOT).contains(manufacturer.lowercase(
                    Locale.ROOT))) {
                capitalize(model)
            } else {
                "${capitalize(manufacturer)} $model"
            }
        }

    val deviceTimeZone: String get() = TimeZone.getDefault().getID()
}
