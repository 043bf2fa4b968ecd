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
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity

import com.sydevan.gms.map.LatLng
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzwr
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.PhoneMultiFactorInfo

import java.util.Locale

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

open class CommonUtils : BreadcrumbHandler, PayloadEncoder, ResultCallback2, OnSuccessListener<Any?>, ResultMapper {
    constructor()

    /**
     * Values read here are not stored; construction can fail only through the precondition checks
     * further down.
     */
    constructor(response: zzwr) {
        if (response.zzg()) {
            response.zzc()
        } else {
            response.zzb()
        }
        response.zzb()
        // Without the zzh() flag the object is left with no checks applied.
        if (!response.zzh()) {
            return
        }
        // Operation code derived from the request type
        val operation = when (response.zzd()) {
            "PASSWORD_RESET" -> 0
            "VERIFY_EMAIL" -> 1
            "RECOVER_EMAIL" -> 2
            "EMAIL_SIGNIN" -> 4
            "VERIFY_BEFORE_UPDATE_EMAIL" -> 5
            "REVERT_SECOND_FACTOR_ADDITION" -> 6
            else -> 3
        }
        // Operations 4 and 3 (EMAIL_SIGNIN and any unlisted type) skip all checks; every other
        // operation validates the fields for whichever branch applies.
        if (operation != 4 && operation != 3) {
            if (response.zzi()) {
                val primary = response.zzb()
                val info: PhoneMultiFactorInfo = UtilityFunctions.toPhoneMultiFactorInfo(response.zze())
                // checkNotEmpty throws IllegalArgumentException on a null or empty string, and
                // checkNotNull throws NullPointerException.
                Preconditions.checkNotEmpty(primary)
                Preconditions.checkNotNull(info)
            } else if (response.zzg()) {
                val primary = response.zzc()
                val secondary = response.zzb()
                Preconditions.checkNotEmpty(primary)
                Preconditions.checkNotEmpty(secondary)
            } else if (response.zzf()) {
                Preconditions.checkNotEmpty(response.zzb())
            }
        }
    }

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
            return sp / r.displayMetrics.scaledDensity
        }

        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            // Scales by the screen's horizontal dpi over the 160 dpi baseline, so a 320-dpi screen
            // gives 2 px per unit.
            val px = dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
            return MathUtils.roundToInt(px)
        }

        @JvmStatic
        fun setInputFilters(editText: AppCompatEditText, regex: String?, maxlength: Int) {
            // Both filters run on every edit: the regex filter first, then the length cap.
            editText.filters = arrayOf<InputFilter>(ForbiddenTextFilter(regex), InputFilter.LengthFilter(maxlength))
        }

        @JvmStatic
        fun disableTextSelection(editText: AppCompatEditText) {
            editText.customInsertionActionModeCallback = InsertionActionCallback()
            editText.customSelectionActionModeCallback = SelectionActionCallback()
            editText.isLongClickable = false
            editText.setTextIsSelectable(false)
        }

        @JvmStatic
        fun copyToClipboard(appContext: Context, label: String, text: String) {
            val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
        }

        @JvmStatic
        fun dialPhone(context: Context, phoneNumber: String) {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel: $phoneNumber")
            }
            // Without a dialer the call does nothing instead of throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun openAppStore(context: Context) {
            var applicationID = "com.example.foodapp"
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
            // Only the first occurrence is styled. An empty or absent substring returns the text
            // unstyled.
            if (!TextUtils.isEmpty(subString) && msg.contains(subString)) {
                // INCLUSIVE_EXCLUSIVE means text later inserted at the start of the span takes the
                // color, but text appended at its end does not.
                spannable.setSpan(ForegroundColorSpan(ColorCompat.getColor(context, spanColorRes)), msg.indexOf(subString), msg.indexOf(subString) + subString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                if (msg.contains(subString) && msg.indexOf(subString) < msg.indexOf(subString) + subString.length) {
                    spannable.setSpan(RelativeSizeSpan(1f), msg.indexOf(subString), msg.indexOf(subString) + subString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }

        @JvmStatic
        fun getFileName(filePath: String): String {
            // Keeps what follows the last '/', so "a/b.txt" gives "b.txt" and "a/b/" gives "".
            // Empty input comes back unchanged.
            if (!TextUtils.isEmpty(filePath)) {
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
            val t = title.lowercase(Locale.ROOT).trim { it <= ' ' }
            // Splitting on single spaces keeps runs of spaces as empty words, so "hELLO  wORLD"
            // becomes "Hello  World" with both spaces kept.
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
                // With no focused view the token is null. This call and any exception from the
                // service lookup are both swallowed.
                inputMethodManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun showKeyboard(context: FragmentActivity) {
            try {
                val inputMethodManager: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The focused view may be null. Any exception is swallowed.
                inputMethodManager.showSoftInput(context.currentFocus, InputMethodManager.SHOW_IMPLICIT)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun toMapLatLng(latLng: com.google.android.gms.maps.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        @JvmStatic
        fun isCacheExpired(expirationTimeInHours: Int, cacheCreatedTime: Long): Boolean {
            val currentErrorTime = System.currentTimeMillis()
            // This value is milliseconds per hour (3,600,000). A Long operand keeps the product
            // from overflowing Int, so 24 hours gives 86,400,000.
            val mMinuteMilli = 60 * 60 * 1000L
            // The cache counts as expired exactly at the boundary, not only after it.
            return currentErrorTime - cacheCreatedTime >= expirationTimeInHours * mMinuteMilli
        }

        @JvmStatic
        fun logHomeScreenClick() {
            // AnalyticsHolder.analytics must be set before any of these log calls. The Throwable
            // thrown here is not an Exception, so catch (Exception) blocks do not catch it.
            val analytics = AnalyticsHolder.analytics ?: throw Throwable("init notification center first")
            analytics.a(BundleFactory.createBundle("EventCategory",
                "HomeScreen", "EventAction", "Click"
            ), "NotificationCenter")
        }

        @JvmStatic
        fun logSideMenuClick() {
            val analytics = AnalyticsHolder.analytics ?: throw Throwable("init notification center first")
            analytics.a(BundleFactory.createBundle("EventCategory",
                "SideMenu", "EventAction", "Click"
            ), "NotificationCenter")
        }

        @JvmStatic
        fun logClearAllNotifications() {
            val analytics = AnalyticsHolder.analytics ?: throw Throwable("init notification center first")
            analytics.a(BundleFactory.createBundle("EventCategory",
                "NotificationScreen", "EventAction", "ClearAll"
            ), "NotificationCenter")
        }

        // Packs the first three buffered values into two codewords.
        @JvmStatic
        fun writeNextTriplet(state: SymbolEncodingState, buffer: StringBuilder) {
            val first = buffer[0]
            // value = 1600·v1 + 40·v2 + v3 + 1. For values 14, 15, 16 that gives 23017, written as
            // codewords 89 and 233.
            val value = buffer[1].code * 40 + first.code * 1600 + buffer[2].code + 1
            val high = (value / 256).toChar()
            val low = (value % 256).toChar()
            val s = String(charArrayOf(high, low))
            state.codewords.append(s)
            buffer.delete(0, 3)
        }
    }

    override fun registerBreadcrumbListener(listener: BreadcrumbListener) {
        // The listener is ignored. The only effect is a debug log, and only when that tag's debug
        // logging is enabled.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null)
        }
    }

    override fun encode(state: SymbolEncodingState) {
        val buffer = StringBuilder()
        while (state.hasMoreCharacters()) {
            val c = state.currentChar()
            state.position++
            var lastCharSize = encodeChar(c, buffer)
            // Each complete triplet of values becomes two codewords, so 7 buffered values count as
            // 4 codewords.
            val unwritten = buffer.length / 3 shl 1
            val curCodewordCount = state.codewordCount() + unwritten
            state.updateSymbolInfo(curCodewordCount)
            val available = state.symbolInfo!!.dataCapacity - curCodewordCount
            if (!state.hasMoreCharacters()) {
                // Step back over characters that do not fit the remaining capacity
                val removed = StringBuilder()
                // After the last input character, trailing values that would not fill the
                // remaining capacity are removed. Position steps back so that handleEOD can finish
                // those characters in another way.
                if (buffer.length % 3 == 2 && (available < 2 || available > 2)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    state.position--
                    lastCharSize = encodeChar(state.currentChar(), removed)
                    state.symbolInfo = null
                }
                while (buffer.length % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    state.position--
                    lastCharSize = encodeChar(state.currentChar(), removed)
                    state.symbolInfo = null
                }
                break
            }
            if (buffer.length % 3 != 0) {
                continue
            }
            val position = state.position
            val mode = getEncodingMode()
            // The lookahead is consulted only on a triplet boundary, so no partial triplet is left
            // behind when another mode is chosen.
            if (UtilityFunctions.lookAheadTest(state.message, position, mode) != getEncodingMode()) {
                state.newEncoding = 0
                break
            }
        }
        handleEOD(state, buffer)
    }

    @Throws(JSONException::class)
    override fun parseSettings(timeProvider: TimeProvider, json: JSONObject): SettingsData {
        // The version is read but not used.
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        // getJSONObject and getString throw JSONException when "app", "session", "features" or any
        // of the required strings are missing. The opt* fields use the defaults shown.
        val app = json.getJSONObject("app")
        val status = app.getString("status")
        val url = app.getString("url")
        val reportsUrl = app.getString("reports_url")
        val ndkReportsUrl = app.getString("ndk_reports_url")
        val updateRequired = app.optBoolean("update_required", false)
        val appData = AppSettingsData(status, url, reportsUrl, ndkReportsUrl, null, updateRequired, 0, 0)
        val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        val sessionData = SessionSettingsData(maxCustomExceptionEvents)
        val collectReports = json.getJSONObject("features").optBoolean("collect_reports", true)
        val featureFlags = FeatureFlagsData(collectReports)
        val cacheDurationSeconds = cacheDuration.toLong()
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            // With no expires_at, cache_duration seconds are added to the current time. The
            // default 3600 gives now + 3,600,000 ms.
            cacheDurationSeconds * 1000L + System.currentTimeMillis()
        }
        return SettingsData(expiresAt, appData, sessionData, featureFlags)
    }

    override fun create(container: DependencyContainer): Any {
        return RegisteredService(container.get(ServiceOptions::class.java), container.get(ServiceScheduler::class.java))
    }

    /**
     * Returns how many values were appended. Space, digits and A–Z take one value (3, 4–13,
     * 14–39); other characters take a shift value from 0–2 and then an index. Characters above 127
     * take the prefix 1, 30 plus the encoding of c − 128.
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
        sb.append("\u0001\u001e")
        return encodeChar((c.code - 128).toChar(), sb) + 2
    }

    /**
     * Subclasses override this, and encode stops when the lookahead picks a different mode.
     */
    open fun getEncodingMode(): Int {
        return 1
    }

    override fun onSuccess(result: Any?) {
        (result as io.grpc.c).a()
    }

    open fun handleEOD(state: SymbolEncodingState, buffer: StringBuilder) {
        val unwritten = buffer.length / 3 shl 1
        val rest = buffer.length % 3
        val curCodewordCount = state.codewordCount() + unwritten
        state.updateSymbolInfo(curCodewordCount)
        val available = state.symbolInfo!!.dataCapacity - curCodewordCount
        // A pair is padded with a zero value to make a full triplet. Codeword 254 is written only
        // when input remains.
        if (rest == 2) {
            buffer.append('\u0000')
            while (buffer.length >= 3) {
                writeNextTriplet(state, buffer)
            }
            if (state.hasMoreCharacters()) {
                state.writeCodeword('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                writeNextTriplet(state, buffer)
            }
            if (state.hasMoreCharacters()) {
                state.writeCodeword('\u00fe')
            }
            state.position--
        } else {
            if (rest != 0) {
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buffer.length >= 3) {
                writeNextTriplet(state, buffer)
            }
            if (available > 0 || state.hasMoreCharacters()) {
                state.writeCodeword('\u00fe')
            }
        }
        // Encoding always returns to mode 0 after the end-of-data handling.
        state.newEncoding = 0
    }
}
