/*
 * Provides stateless helpers for span replacement, matching countries to profiles, ASCII case
 * handling, flag-icon URLs, rounded image loading, lenient message formatting and hashing the
 * app's signing certificate. It also has an instance side that trims repeated stack-trace cycles
 * and gates logging on the "FirebaseCrashlytics" tag. The companion functions share no state and
 * can be called in any order. Of them, only getAppSignatureHash and loadImage reach beyond their
 * arguments, to the application instance and to Localizer.
 */
package app.core.data.util.tracking.analytics
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.sydevan.me.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.common.io.BaseEncoding
import com.kfc.oman.R
import com.torlevex.countrymanager.model.CountriesData
import com.torlevex.countrymanager.model.ProfileData
import java.security.MessageDigest
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's text, country-flag and image helpers, with R8-merged library members (Guava/OkHttp ASCII and format
 * helpers, Crashlytics' stack-trace trimming and logging). INSTANCE, SHARED and DEFAULT are separate instances.
 */
class AppUtils : StackTraceTrimmingStrategy {
    companion object {
        @JvmStatic
        fun setUniqueSpan(spannable: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans returns every span of the new span's runtime class that overlaps the range.
            // Only spans with exactly these bounds and SPAN_EXCLUSIVE_EXCLUSIVE flags are removed,
            // so repeated calls never stack identical spans, while spans with other bounds or
            // flags stay.
            val existingSpans = spannable.getSpans(start, end, span.javaClass)
            // Inside this loop span names each existing span and hides the parameter; the setSpan
            // call after the loop uses the parameter again.
            for (span in existingSpans) {
                if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(span) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    spannable.removeSpan(span)
                }
            }
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        /**
         * Finds the first country in the given list whose country name is not present as name in the given profiles.
         */
        @JvmStatic
        fun findUnmatchedCountry(
            countries: List<CountriesData>,
            profiles: List<ProfileData?>?
        ): CountriesData? {
            // A null profile list yields null even when countries is non-empty, while an empty
            // profile list makes the first country the answer.
            if (profiles != null) {
                // Removing from a copy leaves the caller's list untouched. remove drops the first
                // element equal to countries[i], so with duplicate countries each matched index
                // removes one copy.
                val newList: MutableList<CountriesData> = ArrayList(countries)
                for (i in countries.indices) {
                    for (j in profiles.indices) {
                        if (StringUtils.equals(
                                countries[i].country,
                                profiles[j]?.countryName, false
                            )
                        ) {
                            newList.remove(countries[i])
                            break
                        }
                    }
                }
                // Example: countries [A, B, C] with profiles naming A and C leave [B], so B is
                // returned; if every country matches a profile, the result is null.
                if (newList.size > 0) {
                    return newList[0]
                }
            }
            return null
        }
        /** Returns the [ProfileData] associated with the given country name from the given list.  */
        @JvmStatic
        fun findProfileByCountry(
            countryName: String?,
            profiles: List<ProfileData?>?
        ): ProfileData? {
            // A null list returns null, and null entries are not skipped: they reach
            // StringUtils.equals as a null countryName.
            if (profiles != null) {
                for (i in profiles.indices) {
                    if (StringUtils.equals(
                            profiles[i]?.countryName,
                            countryName, true
                        )
                    ) {
                        // When several profiles share a country name, the earliest one in the list
                        // wins.
                        return profiles[i]
                    }
                }
            }
            return null
        }
        /**
         * Returns true if the given string is equal to the other given string
         * when ignoring case. Does not support any locales.
         */
        @JvmStatic
        fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
            val length: Int = a.length
            if (a === b) {
                return true
            }
            // Strings of different length can never match, and after this check the loop can index
            // b at a's positions.
            if (length != b.length) {
                return false
            }
            for (i in 0 until length) {
                val charA = a[i]
                val charB = b[i]
                // Only differing characters are folded, so 'q' and 'Q' both become 81 and match.
                // Non-ASCII pairs such as 'é' and 'É' are left unchanged and compare unequal.
                if (charA != charB) {
                    val upperA: Int = toUpperCaseAscii(charA).toInt()
                    val upperB: Int = toUpperCaseAscii(charB).toInt()
                    if (upperA != upperB) {
                        return false
                    }
                }
            }
            return true
        }

        private fun toUpperCaseAscii(c: Char): Char {
            // Subtracting 32 maps ASCII lowercase onto uppercase, e.g. 'a' (97) becomes 'A' (65);
            // all other characters are returned unchanged.
            return if (isLowerCaseAscii(c)) (c - 32) else c
        }

        private fun isLowerCaseAscii(c: Char): Boolean {
            return c in 'a'..'z'
        }
        @JvmStatic
        fun buildFlagIconUrl(cmsBaseUrl: String?, countryCode: String?): String {
            // A null base counts as not ending in '/', so the slash is added, and StringBuilder
            // appends a null base or a null country code as the text "null".
            val isEndsWithSeparator = (cmsBaseUrl ?: "").endsWith("/")
            // Locale.ROOT keeps the lowercasing independent of the device language, which avoids
            // cases like the Turkish dotless i.
            val lowerCaseCountryCode = countryCode?.lowercase(Locale.ROOT)

            // Example: base "cms" with code "AE" gives "cms/icon_countryflag_ae.png", and base
            // "cms/" gives the same string without a doubled slash.
            val builder = StringBuilder().append(cmsBaseUrl)
                .append(if (isEndsWithSeparator) "icon_countryflag_" else "/icon_countryflag_")
            return builder.append(lowerCaseCountryCode).append(".png").toString()
        }
        @JvmStatic
        fun nextIndexModThree(current: Int, randomBits: Int): Int {
            // Tries the next index and then the one after, cyclically mod 3. Index 0 is always
            // eligible, 1 needs bit 0 of randomBits and 2 needs bit 1. Example: current 0 with
            // randomBits 2 skips 1 and returns 2, and current 2 with randomBits 0 returns 0.
            for (shift in 1..2) {
                val nextIdx = (current + shift) % 3
                val isEligible: Boolean
                isEligible = when (nextIdx) {
                    0 -> true
                    1 -> randomBits and 1 != 0
                    2 -> randomBits and 2 != 0
                    else -> false
                }
                if (isEligible) {
                    return nextIdx
                }
            }
            // For current in 0..2 this line is reached only when current is 0 and neither low bit
            // of randomBits is set, because 0 is always eligible when starting from 1 or 2.
            return current
        }
        @JvmStatic
        fun getAppSignatureHash() : String? {
            try {
                // Any exception here, such as the package not being found, is swallowed and the
                // method falls through to return null.
                val info = App.instance.packageManager.getPackageInfo("com.kfc.oman", PackageManager.GET_SIGNATURES);
                if (info != null) {
                val signatures = info.signatures
                if (!signatures.isNullOrEmpty()) {
                    // Only the first certificate is hashed, so any further signers do not change
                    // the result.
                    val signature = signatures[0]
                    if(signature !=null){
                        val messageDigest = MessageDigest.getInstance("SHA1")
                        messageDigest.update(signature.toByteArray())
                        // A 20-byte SHA-1 digest encodes to 28 characters of padded standard
                        // Base64.
                        return BaseEncoding.base64().encode(messageDigest.digest())
                    }
                }
                }
            } catch (e: Exception) {
            }
            return null
        }
        @JvmStatic
        fun lenientFormat(
            template: String?, vararg args: Any?
        ): String {
            var template = template
            // A null template is formatted as the literal text "null".
            template = template?.toString() ?: "null"

            // turn every argument into its string form, falling back to a marker when toString() throws
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // values is the same array object as args, so each argument is replaced in place by
            // its string. Null arguments become "null" through Kotlin's nullable toString, so the
            // catch branch only ever sees non-null objects.
            for (index in values.indices) {
                val arg = values[index]
                values[index] = try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString =
                        arg!!.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    // An argument whose toString throws becomes a marker of the form
                    // "<ClassName@hexHash threw ExceptionClassName>" and is logged at WARNING; the
                    // rest of the format still goes ahead.
                    StringBuilder("<").append(objectToString).append(" threw ").append(e.javaClass.name).append(">").toString()
                }
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // The search resumes after the previous placeholder, and substituted values are
                // written only to the builder, so a "%s" inside an argument is never expanded.
                // Other % sequences are copied literally.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                ++i
            }
            // The rest of the template, including any unused "%s", is copied unchanged, e.g.
            // ("%s-%s", "x") gives "x-%s".
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // Example: ("a=%s", 1, 2) gives "a=1 [2]", with every leftover argument listed
                // inside the brackets, separated by commas.
                builder.append(" [")
                builder.append(values[i])
                for (j in i + 1 until args.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun statusCategory(statusCode: Int): Int {
            // Only two results exist: 204 and 404 give 0, while 302, 503 and 99 give 1.
            return when (statusCode) {
                in 200..299 -> 0 // 2xx = Success
                in 300..399 -> 1 // 3xx = Redirect
                in 400..499 -> 0 // 4xx = Client error
                else -> 1 // 1xx = Informational | 5xx = Server error | Unknown status code
            }
        }

        @JvmStatic
        fun toLowerAscii(str: String): String {
            val len = str.length
            // If the string has no ASCII uppercase letter, the same instance is returned without
            // copying. Otherwise the copy is converted starting at the first uppercase letter
            // found.
            for (i in 0 until len) {
                if (str[i] in 'A'..'Z') {
                    val strChars = str.toCharArray()
                    for (j in i until len) {
                        if (strChars[j] in 'A'..'Z') {
                            // XOR with 0x20 flips the ASCII case bit, e.g. 'A' (0x41) becomes 'a'
                            // (0x61). Non-ASCII characters are never touched, so "ÀB" becomes
                            // "Àb".
                            strChars[j] = (strChars[j].code xor 0x20).toChar()
                        }
                    }
                    return String(strChars)
                }
            }
            return str
        }

        @JvmStatic
        fun toUpperAscii(str: String): String {
            val len = str.length
            for (i in 0 until len) {
                // Works the same way as toLowerAscii: the original instance comes back when there
                // is no ASCII lowercase letter, and the same XOR turns 'a' into 'A'.
                if (str[i] in 'a'..'z') {
                    val strChars = str.toCharArray()
                    for (j in i until len) {
                        if (strChars[j] in 'a'..'z') {
                            strChars[j] = (strChars[j].code xor 0x20).toChar()
                        }
                    }
                    return String(strChars)
                }
            }
            return str
        }
        @JvmStatic
        fun findToolbarTextView(mToolbar: Toolbar, text: CharSequence?): TextView? {
            // Only direct children are scanned, so a TextView nested in another container is not
            // found. The first child whose text matches by TextUtils.equals is returned.
            val childCount = mToolbar.childCount
            for (i in 0 until childCount) {
                val view = mToolbar.getChildAt(i)
                if (view is TextView) {
                    if (TextUtils.equals(view.text, text)) return view
                }
            }
            return null
        }
        @JvmStatic
        fun loadImage(
            img: AppCompatImageView,
            context: Context?,
            url: String?,
            drawable: Drawable?
        ) {
            var placeHolder = drawable
            // Without a context nothing is requested, and the view keeps whatever it already
            // shows.
            if (context == null) return
            if (placeHolder == null) {
                placeHolder = Localizer.getInstance(context).getDrawable(R.drawable.nc_default_placeholder)
            }
            // Glide.with(img) ties the request to the view's lifecycle, and the same drawable is
            // shown while loading and on failure. RoundedCorners takes its radius in pixels.
            Glide.with(img).load(url)
                .apply(RequestOptions().transform(RoundedCorners(30)))
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(img)
        }

        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val SHARED = AppUtils()

        @JvmField
        val DEFAULT = AppUtils()
    }

    /**
     * Shortens runs of a repeating frame cycle, such as deep recursion, to at most ten copies and
     * keeps every other frame in its original order.
     */
    override fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndexByElement = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(stacktrace.size)
        var repeatCount = 1
        var trimmedSize = 0
        var i = 0
        while (i < stacktrace.size) {
            val element = stacktrace[i]
            val previousIndex = lastIndexByElement[element]
            // The distance back to this frame's recorded index is the candidate cycle length; for
            // a first occurrence it is 0.
            val cycleLength = if (previousIndex != null) i - previousIndex else 0
            // the frames since the previous occurrence of this element repeat right from here
            var isRepeat = false
            // The whole candidate cycle must fit before the end of the trace and must match the
            // earlier cycle frame for frame.
            if (previousIndex != null && i + cycleLength <= stacktrace.size) {
                isRepeat = true
                for (k in 0 until cycleLength) {
                    if (stacktrace[previousIndex + k] != stacktrace[i + k]) {
                        isRepeat = false
                        break
                    }
                }
            }
            val lastHandled: Int
            if (isRepeat) {
                // keep at most 10 copies of a repeating cycle
                if (repeatCount < 10) {
                    System.arraycopy(stacktrace, i, buffer, trimmedSize, cycleLength)
                    trimmedSize += cycleLength
                    repeatCount++
                }
                // A matched cycle is consumed whole even when it is not copied, so cycles beyond
                // the limit are dropped. Example: [a, b] repeated 12 times and then c keeps 20
                // frames plus c, 21 of 25.
                lastHandled = cycleLength - 1 + i
            } else {
                // A non-repeating frame is always kept and resets the count, so a later cycle can
                // again keep ten copies.
                buffer[trimmedSize] = stacktrace[i]
                trimmedSize++
                repeatCount = 1
                lastHandled = i
            }
            // Only the frame at i is recorded, so frames inside a consumed cycle keep their older
            // indices.
            lastIndexByElement[element] = i
            i = lastHandled + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(buffer, 0, trimmed, 0, trimmedSize)
        // The original array is returned when nothing was removed. Otherwise the cast holds
        // because the first trimmedSize slots of buffer were all filled.
        if (trimmedSize < stacktrace.size) {
            @Suppress("UNCHECKED_CAST")
            return trimmed as Array<StackTraceElement>
        }
        return stacktrace
    }

    fun isLoggable(level: Int): Boolean {
     // Level 4 (Log.INFO) and above always pass; lower levels depend on whether the tag is enabled
     // at that level.
     return  4 <= level || android.util.Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun logDebug(msg: String?, tr: Exception?) {
        // Level 3 is Log.DEBUG, so this message is written only when the tag is enabled for debug
        // output.
        if (isLoggable(3)) {
            android.util.Log.d("FirebaseCrashlytics", msg, tr)
        }
    }
}
