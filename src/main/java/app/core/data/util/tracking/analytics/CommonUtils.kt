/*
 * Gathers stateless helpers for unit conversion, EditText setup, clipboard, dialer and store
 * intents, text spans, string tidying, keyboard control, cache age checks and analytics events.
 * The companion helpers take whatever Context, Activity or view they need as parameters and read
 * none of the companion's fields, so they can be called in any order. An instance of the class
 * acts as a Crashlytics breadcrumb source that never keeps the handler it is given. It also
 * carries a character encoder that writes small numeric code units into a StringBuilder and
 * returns how many it wrote.
 */
package app.core.data.util.tracking.analytics
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.util.Log
import androidx.core.content.ContextCompat
import com.sydevan.me.App
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import com.sydevan.gms.map.LatLng
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.jvm.JvmStatic

/**
 * The app's small view, text and device helpers, with R8-merged library members: Crashlytics' disabled breadcrumb
 * source and the character step of ZXing's Data Matrix C40 encoder.
 */
open class CommonUtils : BreadcrumbSource {
    companion object {
        @JvmField
        var pendingInstance: CommonUtils? = null

        @JvmField
        var activeInstance: CommonUtils? = null

        @JvmField
        val DEFAULT_INSTANCE = CommonUtils()

        @JvmField
        val SHARED_INSTANCE = CommonUtils()

        @JvmStatic
        fun spToPx(sp: Int, context: Context): Float {
            val r = context.resources
            // scaledDensity includes the user's font scale, so at a scaledDensity of 3.0, 14 sp
            // gives 42 px; pxToSp below divides by the same factor to reverse this.
            return sp * r.displayMetrics.scaledDensity
        }

        /** A size in pixels (e.g. from getDimension) as sp, for setTextSize. */
        @JvmStatic
        fun pxToSp(px: Float, context: Context): Float {
            return px / context.resources.displayMetrics.scaledDensity
        }

        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            // Scales by the screen's logical density over the 160 dpi baseline, so a 320-dpi screen
            // gives 2 px per unit.
            val px = dp * displayMetrics.density
            // Rounds to the nearest whole pixel, so 10 dp at a density of 1.5 gives 15 px, and 1
            // dp at 1.5 gives 2 px.
            return px.roundToInt()
        }

        @JvmStatic
        fun setInputFilters(editText: AppCompatEditText, regex: String?, maxlength: Int) {
            // Replaces any filters already on the field; a null regex is passed on as an empty
            // string, and LengthFilter then caps the text at maxlength characters.
            editText.filters = arrayOf<InputFilter>(ForbiddenTextFilter(regex ?: ""), InputFilter.LengthFilter(maxlength))
        }

        /** The pickup screen's name for disableTextSelection, which the dine-in screen's store-id field gets too. */
        @JvmStatic
        fun applyInputFilter(editText: AppCompatEditText) = disableTextSelection(editText)

        @JvmStatic
        fun disableTextSelection(editText: AppCompatEditText) {
            // Installs custom callbacks for both the cursor-handle and selection action modes, and
            // also turns off long-press and selection, so each entry route to the text menu is
            // covered.
            editText.customInsertionActionModeCallback = InsertionActionCallback()
            editText.customSelectionActionModeCallback = SelectionActionCallback()
            editText.isLongClickable = false
            editText.setTextIsSelectable(false)
        }

        @JvmStatic
        fun copyToClipboard(appContext: Context, label: String, text: String) {
            val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            // Replaces whatever is on the system clipboard; the label is a description shown to
            // the user, not part of the copied text.
            clipboard.setPrimaryClip(clip)
        }

        @JvmStatic
        fun dialPhone(context: Context, phoneNumber: String) {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel: $phoneNumber")
            }
            // Starts the dialer only if some activity can handle ACTION_DIAL, so a device without
            // one silently does nothing.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun openAppStore(context: Context) {
            var applicationID = "com.example.foodapp"
            // Tries the https store page first; if no activity can open it, falls back to the
            // market scheme, and logs any other failure instead of throwing.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$applicationID")
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                try {
                    applicationID = "com.example.foodapp"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=$applicationID")
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.d("Error", "openDefaultMarketStore: ${ex.message}")
                }
                // Logged after the fallback attempt whether or not that attempt succeeded.
                Log.d("Error", "openPlayStore: ${e.message}")
            } catch (e2: Exception) {
                Log.d("Error", "openPlayStore: ${e2.message}")
                e2.printStackTrace()
            }
        }

        @JvmStatic
        fun highlightSubstring(
            msg: String,
            subString: String,
            spanColorRes: Int,
            context: Context,
        ): SpannableString {
            val spannable = SpannableString(msg)
            // Only the first occurrence is styled; an empty or missing substring returns the text
            // unstyled. For "Total 10" and "10", the span covers indices 6 to 8.
            if (!TextUtils.isEmpty(subString) && msg.contains(subString)) {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, spanColorRes)), msg.indexOf(subString), msg.indexOf(subString) + subString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                if (msg.contains(subString) && msg.indexOf(subString) < msg.indexOf(subString) + subString.length) {
                    // A size scale of 1 leaves the text height unchanged.
                    spannable.setSpan(RelativeSizeSpan(1f), msg.indexOf(subString), msg.indexOf(subString) + subString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }

        @JvmStatic
        fun getFileName(filePath: String): String {
            if (!TextUtils.isEmpty(filePath)) {
                // Keeps everything after the last slash, so "a/b/c.txt" gives "c.txt", a path
                // ending in "/" gives an empty name, and a name without a slash comes back
                // unchanged.
                var filePathTmp = if (filePath.contains("/")) {
                    filePath.substring(filePath.lastIndexOf("/") + 1 )
                } else filePath
                return filePathTmp
            } else {
                return filePath
            }
        }

        @JvmStatic
        fun getScreenWidth(): Int {
            return Resources.getSystem().displayMetrics.widthPixels
        }

        @JvmStatic
        fun toTitleCase(title: String): String {
            // Lowercases and trims before splitting on single spaces, so "hELLO wORLD" gives
            // "Hello World"; runs of spaces yield empty words that are appended as-is, which keeps
            // inner double spaces.
            val t = title.lowercase(Locale.ROOT).trim { it <= ' ' }
            val words = " ".toRegex().split(t, 0).toTypedArray()
            if (words.isNotEmpty()) {
                val outputString = StringBuilder()
                for (word in words) {
                    val capitalized = if (word.isEmpty()) word else word.substring(0, 1).uppercase(Locale.ROOT) + word.substring(1)
                    outputString.append(capitalized)
                    outputString.append(" ")
                }
                return outputString.toString().trim { it <= ' ' }
            }
            return t
        }

        @JvmStatic
        fun hideKeyboard(context: Activity) {
            try {
                val inputMethodManager: InputMethodManager =
                    context.applicationContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                // Find the currently focused view, so we can grab the correct window token from it.
                val view = context.currentFocus
                // Uses the focused view's window token; with no focused view a null token is
                // passed, and any exception is swallowed.
                inputMethodManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun showKeyboard(context: FragmentActivity) {
            try {
                val inputMethodManager: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Requests the keyboard for the currently focused view; any exception, including
                // one for a missing focus, is swallowed.
                inputMethodManager.showSoftInput(context.currentFocus, InputMethodManager.SHOW_IMPLICIT)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun toMapLatLng(latLng: com.google.android.gms.maps.model.LatLng): LatLng {
            // Copies only latitude and longitude into the LatLng type imported above.
            return LatLng(latLng.latitude, latLng.longitude)
        }

        @JvmStatic
        fun isCacheExpired(expirationTimeInHours: Int, cacheCreatedTime: Long): Boolean {
            val currentErrorTime = System.currentTimeMillis()
            val mMinuteMilli = 60 * 60 * 1000L
            // Hours become milliseconds as a Long, so the multiplication cannot overflow an Int;
            // with 2 hours the cache expires once it is 7,200,000 ms old or older, and a creation
            // time in the future counts as fresh.
            return currentErrorTime - cacheCreatedTime >= expirationTimeInHours * mMinuteMilli
        }

        @JvmStatic
        fun logHomeScreenClick() {
            // All three log helpers send the event name "NotificationCenter" and differ only in
            // the category and action strings given to BundleFactory.createBundle.
            App.analytics.logEvent(BundleFactory.createBundle("EventCategory",
                "HomeScreen", "EventAction", "Click"
            ), "NotificationCenter")
        }

        @JvmStatic
        fun logSideMenuClick() {
            App.analytics.logEvent(BundleFactory.createBundle("EventCategory",
                "SideMenu", "EventAction", "Click"
            ), "NotificationCenter")
        }

        @JvmStatic
        fun logClearAllNotifications() {
            App.analytics.logEvent(BundleFactory.createBundle("EventCategory",
                "NotificationScreen", "EventAction", "ClearAll"
            ), "NotificationCenter")
        }
    }

    override fun registerBreadcrumbHandler(listener: BreadcrumbHandler?) {
        // Discards the handler, so no breadcrumb events are ever delivered; the message is only
        // logged when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null)
        }
    }

    /**
     * Writes one character as one or more code units and returns how many it wrote. A space, a
     * digit or a capital letter takes one unit: a space gives 3, '7' gives 55-48+4 = 11, and 'C'
     * gives 67-65+14 = 16. Every other ASCII character takes a prefix of 0, 1 or 2 naming its
     * range, followed by its offset in that range. Control characters keep their own code, '!' to
     * '/' start at 0, ':' to '@' at 15, '[' to '_' at 22, and '`' to DEL start at 0.
     */
    open fun encodeChar(c: Char, sb: StringBuilder): Int {
        if (c == ' ') {
            sb.append('\u0003')
            return 1
        }
        if (c >= '0' && c <= '9') {
            sb.append((c.code - 48 + 4).toChar())
            return 1
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((c.code - 65 + 14).toChar())
            return 1
        }
        if (c < ' ') {
            sb.append('\u0000')
            sb.append(c)
            return 2
        }
        if (c >= '!' && c <= '/') {
            sb.append('\u0001')
            sb.append((c.code - 33).toChar())
            return 2
        }
        if (c >= ':' && c <= '@') {
            sb.append('\u0001')
            sb.append((c.code - 58 + 15).toChar())
            return 2
        }
        if (c >= '[' && c <= '_') {
            sb.append('\u0001')
            sb.append((c.code - 91 + 22).toChar())
            return 2
        }
        if (c >= '`' && c <= '\u007f') {
            sb.append('\u0002')
            sb.append((c.code - 96).toChar())
            return 2
        }
        // A character above DEL gets the prefix units 1 and 30 and is encoded again at its code
        // minus 128. For example, 'É' (201) becomes 1, 30, then 'I' (73) as 22, for a count of 3;
        // a code above 255 recurses again and adds 2 more each time.
        sb.append("\u0001\u001e")
        return encodeChar((c.code - 128).toChar(), sb) + 2
    }

    open fun getEncodingMode(): Int {
        // Always 1 here; the method is open, so subclasses can return another value.
        return 1
    }
}
