/*
 * Blocks any inserted text that occurs within forbiddenText by returning an empty replacement;
 * returning null keeps the input unchanged.
 */
package app.core.data.util.tracking.analytics

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

class ForbiddenTextFilter(val forbiddenText: String) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The test is containment, so with forbiddenText "ab", typing "a" is blocked but "c" is
        // not.
        if (!TextUtils.isEmpty(source) && forbiddenText.contains(source.toString())) {
            return ""
        }
        return null
    }
}
