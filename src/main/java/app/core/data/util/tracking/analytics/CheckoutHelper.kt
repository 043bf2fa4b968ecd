/*
 * A stateless object whose public functions are all @JvmStatic, so Java calls them as static
 * methods. The country lookups reparse the COUNTRY_SPECIFIC_DATA preference through getValidations
 * on every call. The payment labels depend on those lookups through the current country's
 * constants. The amount readers pick one typed entry from an amount list and default to zero.
 * Nothing is cached between calls, so each result reflects what the preferences hold at that
 * moment.
 */
package app.core.data.util.tracking.analytics

import com.torlevex.qr.ui.QRCodeReaderView
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kfc.oman.R
import com.pelrolia.sdk.domain.model.config.Modes
import com.sydevan.gms.map.LatLng
import com.sydevan.me.App
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.menu.BundleProductOptions
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.CustomizationTable
import com.torlevex.api.model.Amount
import com.torlevex.api.model.config.AddressSubType
import com.torlevex.api.model.config.CountryConstants
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.homeresponse.Medium
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Checkout and location helpers shared by the ordering screens: the country validations stored
 * from the config (COUNTRY_SPECIFIC_DATA), payment and amount labels, dates in the store's time
 * zone and small view effects.
 */
object CheckoutHelper {

    // ---- country validations ----

    @JvmStatic
    fun getValidations(): List<CountrySpecificValidation> {
        // A missing key yields an empty list instead of null, so callers can iterate without
        // checks.
        val json = PrefManager.getInstance().preferences.getString("COUNTRY_SPECIFIC_DATA", null) ?: return emptyList()
        return try {
            // The TypeToken keeps the generic list type for Gson; a JSON null literal makes
            // fromJson return null, hence the elvis.
            Gson().fromJson<List<CountrySpecificValidation>>(json, object : TypeToken<List<CountrySpecificValidation>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            // Malformed JSON is swallowed, and every lookup then behaves as if no country were
            // configured.
            emptyList()
        }
    }

    /**
     * The match ignores case, so "ab" finds a country stored as "AB". A null code matches nothing,
     * and with duplicates the first entry in stored order wins.
     */
    @JvmStatic
    fun findValidationByCode(code: String?): CountrySpecificValidation? =
        getValidations().firstOrNull { code != null && code.equals(it.country, true) }

    @JvmStatic
    fun findValidationByShortName(shortName: String?): CountrySpecificValidation? =
        getValidations().firstOrNull { shortName != null && shortName.equals(it.shortCountryName, true) }

    /**
     * The single search term is compared, ignoring case, against either the country field or the
     * full country name.
     */
    @JvmStatic
    fun findValidationByName(name: String?): CountrySpecificValidation? =
        getValidations().firstOrNull { name != null && (name.equals(it.country, true) || name.equals(it.fullCountryName, true)) }

    /** The country whose geo-fence holds the point, if any. */
    @JvmStatic
    fun findValidationByLocation(latLng: LatLng?): CountrySpecificValidation? {
        // A null point returns null without reading the preferences.
        if (latLng == null) return null
        return getValidations().firstOrNull {
            // Countries without fence coordinates are skipped. When fences overlap, the first in
            // stored order that contains the point wins.
            it.countryGeoFenceCoords != null && GeoFenceUtils.containsLocation(latLng, getGeoFencePoints(it))
        }
    }

    /** The fence coordinates come as [lat, lng] pairs. */
    @JvmStatic
    fun getGeoFencePoints(validation: CountrySpecificValidation?): List<LatLng> =
        validation?.countryGeoFenceCoords?.filter { it.size >= 2 }?.map { LatLng(it[0], it[1]) } ?: emptyList()

    /** The validation of the scanned country code, or null when the app does not serve it. */
    @JvmStatic
    fun isSupportedCountry(countryCode: String?): CountrySpecificValidation? =
        findValidationByCode(countryCode) ?: findValidationByShortName(countryCode)

    /** The deep-link schema of the scanned country, or null. */
    @JvmStatic
    fun hasCountrySchema(countryCode: String?): String? = isSupportedCountry(countryCode)?.countrySchema

    @JvmStatic
    fun buildCountryFlagName(baseUrl: String?, countryCode: String?): String = AppUtils.buildFlagIconUrl(baseUrl, countryCode)

    /**
     * Gives the same URL as buildCountryFlagName, with the image base URL taken from the
     * preferences.
     */
    @JvmStatic
    fun getCountryFlag(countryCode: String?, language: String?): String =
        AppUtils.buildFlagIconUrl(PrefManager.getInstance().getImageBaseUrl(), countryCode)

    /** Scanner config handed to the QR view: the title and message of its scan help, and the brand's link domains. */
    @JvmStatic
    fun buildMapConfig(title: String?, message: String?): HashMap<String, Any?> =
        hashMapOf(QRCodeReaderView.KEY_TITLE to title, QRCodeReaderView.KEY_MESSAGE to message,
            "MOB_URLS" to arrayOf("https://links.store.example"), "ADJUST_ASSOCIATE_DOMAIN" to "links.store.example")

    // ---- payment labels ----

    @JvmStatic
    fun getCountryConstants(): CountryConstants? = findValidationByCode(PrefManager.getCountryIsoCode())?.constants

    /**
     * Null when the current country has no constants, no map or no entry for the name;
     * formatPaymentName adds the fallback.
     */
    @JvmStatic
    fun translatePaymentMethod(name: String?): String? = getCountryConstants()?.paymentMethodHashmap?.get(name)

    /**
     * Falls back to the name itself, so an unmapped "COD" returns "COD".
     */
    @JvmStatic
    fun getShortPaymentMethod(name: String?): String? = getCountryConstants()?.shortPaymentMethodHashmap?.get(name) ?: name

    @JvmStatic
    fun formatPaymentName(name: String?): String? = translatePaymentMethod(name) ?: name

    // ---- amounts ----

    private fun amountOf(amounts: List<Amount>?, type: String): Float =
        amounts?.firstOrNull { type == it.type }?.amount ?: 0.0f

    /**
     * Through amountOf this is the first entry whose type equals "TOTAL" exactly, case-sensitive.
     * A null list or no such entry gives 0.0.
     */
    @JvmStatic
    fun getTotalAmount(amounts: List<Amount>?): Float = amountOf(amounts, "TOTAL")

    /**
     * Concatenating with "" turns the float into text, so 1.5f becomes "1.5" and a missing entry
     * "0.0".
     */
    @JvmStatic
    fun getShippingUsingCheckoutAmount(amounts: List<Amount>?): String = "" + amountOf(amounts, "SHIPPING")

    /** The sub total of the cart. */
    @JvmStatic
    fun checkAmounts(amounts: List<Amount>?): Float = amountOf(amounts, "SUB_TOTAL")

    /** The coupon discount of the cart. */
    @JvmStatic
    fun getDiscountInfo(amounts: List<Amount>?): Float = amountOf(amounts, "DISCOUNT")

    // ---- menu add-ons ----

    @JvmStatic
    fun getBundleAddOns(dto: ProductDbDto, customization: CustomizationTable?): ArrayList<BundleProductOptions> =
        ArrayList(dto.getBundleProductOptions() ?: emptyList())

    /**
     * Sums quantity over every row; a null list gives 0.
     */
    @JvmStatic
    fun getTotalQuantity(items: List<CartTable>?): Int = items?.sumOf { it.quantity } ?: 0

    // ---- dates ----

    @JvmStatic
    fun formatDateInZone(pattern: String, timeZone: String?, time: Long): String {
        // Locale.ENGLISH keeps digits and month names in English whatever the device locale is.
        val format = SimpleDateFormat(pattern, Locale.ENGLISH)
        // With no zone id the device's default zone is used. TimeZone.getTimeZone falls back to
        // GMT for an unknown id.
        if (!timeZone.isNullOrEmpty()) format.timeZone = TimeZone.getTimeZone(timeZone)
        return format.format(Date(time))
    }

    /** "Today", "Tomorrow" or "05 Jan" for a slot date "yyyy-MM-dd". */
    @JvmStatic
    fun formatDayLabel(date: String?): String {
        // A null date is parsed as "" and fails, so it returns "". Any unparseable text is
        // returned unchanged.
        val parsed = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date ?: "")
        } catch (e: Exception) {
            null
        } ?: return date ?: ""
        // The parsed day is midnight in the device's default zone, the same zone as today's
        // calendar.
        val day = Calendar.getInstance().apply { time = parsed }
        val today = Calendar.getInstance()
        val localizer = Localizer.getInstance(App.appContext)
        if (sameDay(day, today)) return localizer.getString(R.string.today)
        // Moving today forward one day lets the same sameDay test detect tomorrow. Calendar.add
        // also rolls over year ends.
        today.add(Calendar.DAY_OF_YEAR, 1)
        if (sameDay(day, today)) return localizer.getString(R.string.tomorrow)
        // Any other day, past or future, is shown as a two-digit day and a short English month.
        return SimpleDateFormat("dd MMM", Locale.ENGLISH).format(parsed)
    }

    /**
     * Compares year and day of year only, so the time of day is ignored.
     */
    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    /** The slot as "yyyy-MM-dd HH:mm"; a slot value holds its date already. */
    @JvmStatic
    fun formatScheduledTime(date: String?, time: String?): String? =
        if (time == null || date == null || time.contains(' ')) time else "$date $time"

    /** A banner medium with from/to times shows only between them. */
    @JvmStatic
    fun isAvailableNow(medium: Medium?): Boolean {
        if (medium == null) return false
        val now = Date()
        // A bound that parses to null leaves that side of the window open.
        val from = StoreUtils.helper.parseDateTime(medium.from ?: "")
        val to = StoreUtils.helper.parseDateTime(medium.to ?: "")
        // Both ends are inclusive, so a medium still shows at exactly its from or to instant.
        return (from == null || !now.before(from)) && (to == null || !now.after(to))
    }

    // ---- text ----

    @JvmStatic
    fun safeString(value: String?): String = value ?: ""

    /**
     * Cuts the text to 15 characters plus "...", so a 16-character text becomes 18 characters.
     * Texts of 15 or fewer are returned as they are.
     */
    @JvmStatic
    fun truncateText(text: String?): String? =
        if (text != null && text.length > 15) text.substring(0, 15) + "..." else text

    /**
     * A null or empty regex accepts any value, even null. Otherwise the whole value must match,
     * not just a part of it.
     */
    @JvmStatic
    fun matchesPattern(value: String?, regex: String?): Boolean =
        regex.isNullOrEmpty() || (value != null && Regex(regex).matches(value))

    /**
     * A null part is passed as "", and the colour is resolved with the application context.
     */
    @JvmStatic
    fun highlightText(colorRes: Int, text: String, part: String?): SpannableString =
        CommonUtils.highlightSubstring(text, part ?: "", colorRes, App.appContext)

    @JvmStatic
    fun highlight(context: Context, text: String, part: String?, bold: Boolean): SpannableString {
        val spannable = CommonUtils.highlightSubstring(text, part ?: "", R.color.black, context)
        // indexOf finds the first occurrence, so only that one is bolded. Text that does not
        // contain part keeps just the colour span.
        if (bold && !part.isNullOrEmpty() && text.contains(part)) {
            // SPAN_INCLUSIVE_EXCLUSIVE extends the bold to text inserted at the span's start but
            // not at its end.
            spannable.setSpan(StyleSpan(Typeface.BOLD), text.indexOf(part), text.indexOf(part) + part.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    @JvmStatic
    fun applyFontToSubstring(activity: Activity?, text: String, part: String?): SpannableString {
        val spannable = SpannableString(text)
        // As in highlight, only the first occurrence of part is bolded.
        if (!part.isNullOrEmpty() && text.contains(part)) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), text.indexOf(part), text.indexOf(part) + part.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    // ---- address and location ----

    /** Geocoder results at street level or finer. */
    @JvmStatic
    fun hasStreetLevelType(types: List<String>?): Boolean =
        types != null && (types.contains("street_address") || types.contains("route") || types.contains("premise"))

    /**
     * The mode must have active set to exactly 1, and its name must match ignoring case.
     */
    @JvmStatic
    fun isModeActive(mode: Modes, name: String?): Boolean = mode.active == 1 && mode.name.equals(name, true)

    /**
     * Both spellings, with and without the underscore, map to the same icons. Any other type falls
     * to the pickup icons.
     */
    @JvmStatic
    fun getSubTypeIconRes(subType: AddressSubType, isSelected: Boolean): Int = when (subType.type) {
        "DINE_IN", "DINEIN" -> if (isSelected) R.drawable.ic_dinein_single_selection else R.drawable.ic_order_dinein
        "DRIVE_THRU", "DRIVETHRU" -> if (isSelected) R.drawable.ic_drivethru_single_selection else R.drawable.ic_order_drivethru
        "CARHOP" -> if (isSelected) R.drawable.ic_carhop_single_selected else R.drawable.ic_carhop
        else -> if (isSelected) R.drawable.ic_pickup_single_selection else R.drawable.ic_pickup_up
    }

    @JvmStatic
    fun openMapsNavigation(location: com.torlevex.api.model.address.Location?, activity: Activity?) {
        if (location == null || activity == null) return
        try {
            // A device with no app for the link throws ActivityNotFoundException, which is caught
            // so the call does nothing.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?saddr=&daddr=${location.latitude},${location.longitude}&mode=driving&dir_action=navigate")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // No app can open the navigation link
        }
    }

    // ---- views and threads ----

    @JvmStatic
    fun dpToPixels(dp: Int): Int = CommonUtils.dpToPx(dp, App.appContext)

    @JvmStatic
    fun animateHide(view: View?) {
        // Fades out over 200 ms. GONE is set in withEndAction, so the view gives up its layout
        // space only once it is invisible.
        view?.animate()?.alpha(0f)?.setDuration(200)?.withEndAction { view.visibility = View.GONE }?.start()
    }

    @JvmStatic
    fun animateShow(view: View?) {
        if (view == null) return
        // Alpha is reset to 0 first, so the view fades in from transparent even if it was already
        // showing.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(200).start()
    }

    @JvmStatic
    fun showCustomSnackbar(activity: Activity?, view: View, message: String?, callback: RetryCallback?): Snackbar {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed or its action is tapped. It is
        // returned so the caller can dismiss it.
        val snackbar = Snackbar.make(view, message ?: "", Snackbar.LENGTH_INDEFINITE)
        // Without a callback the bar has no retry button.
        if (callback != null) snackbar.setAction(R.string.retry) { callback.onRetry() }
        snackbar.show()
        return snackbar
    }

    @JvmStatic
    fun <T> observeOnMainThread(liveData: LiveData<T>, observer: Observer<T>) {
        // observeForever must be called on the main thread, so from another thread it is posted
        // there. The observer stays until the caller removes it.
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.observeForever(observer)
        else Handler(Looper.getMainLooper()).post { liveData.observeForever(observer) }
    }

    @JvmStatic
    fun isAppInForeground(context: Context?): Boolean {
        // A null context or a missing service gives false.
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.runningAppProcesses?.any {
            // Only a process named like this app's package, at foreground importance, counts; a
            // null process list gives false.
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == context.packageName
        } ?: false
    }
}
