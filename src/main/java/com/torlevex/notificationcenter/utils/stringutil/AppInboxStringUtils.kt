package com.torlevex.notificationcenter.utils.stringutil

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.core.data.util.tracking.analytics.BundleFactory
import org.json.JSONArray
import org.json.JSONException

object AppInboxStringUtils {
    fun hasCurlyBraces(str: String): Boolean {
        // The regex is greedy, and `.` does not match a newline. It is true when a "{" comes
        // before a later "}" on the same line: "a{b}c" is true, but "}{" is false.
        return str.contains("\\{.*\\}".toRegex())
    }

    /**
     * Extracts and returns the "text" value of the first object of a JSONArray.
     *
     * @param linkTextJsonArray A JSONArray containing objects with a "text" value. It can be null.
     * @return The "text" value if found, an empty string if "text" is not present,
     *         or null if the array or JSONObject is null or the value could not be read.
     */
    fun getLinkText(linkTextJsonArray: JSONArray?): String? {
        if (linkTextJsonArray == null) {
            return null
        }
        // An empty array, or a first entry that is not an object, gives null here.
        val jsonObject = linkTextJsonArray.optJSONObject(0)
        if (jsonObject == null) {
            return null
        }
        try {
            return if (jsonObject.has("text")) {
                jsonObject.getString("text")
            } else {
                ""
            }
        } catch (e: JSONException) {
            BundleFactory.logJsonError(e, StringBuilder("Unable to get Link Text with JSON - "), "AppInboxStringUtils")
        }
        return null
    }


    // Removes the braces from the message and colors each text that was enclosed in them.
    fun updateCouponCodeWithColoredText(color: Int, message: String): SpannableString {
        // Group 1 captures the text inside each brace pair without the braces. "{}" yields an
        // empty group. An opening brace inside the group is dropped, as in the stripped string.
        val regex = "\\{([^}]*)\\}".toRegex()
        // All braces are stripped here, so offsets in message no longer line up with this string.
        // Each span is found by searching for its text instead.
        val completeString =
            SpannableString(message.replace("{", "").replace("}", ""))
        val matchResults = regex.findAll(message)
        matchResults
            .map {
                it.groupValues[1].replace("{", "")
            }
            .forEach {
                // indexOf returns the first occurrence, so repeated text is always colored at its
                // first position. For "Use {SAVE10} now", the result is "Use SAVE10 now" with a
                // span over 4..10.
                val startIndex = completeString.indexOf(it)
                val endIndex = startIndex + it.length
                completeString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        return completeString
    }
}
