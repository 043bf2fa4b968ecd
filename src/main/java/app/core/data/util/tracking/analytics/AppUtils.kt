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
import java.util.Locale

/** The app's text, country-flag and image helpers. */
class AppUtils {
    companion object {
        @JvmStatic
        fun setUniqueSpan(spannable: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // Only spans of the same class with exactly this range and the exclusive-exclusive
            // flag are removed, so a repeated call never stacks duplicates.
            val existingSpans = spannable.getSpans(start, end, span.javaClass)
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
            // A null profile list yields null rather than the first country.
            if (profiles != null) {
                val newList: MutableList<CountriesData> = ArrayList(countries)
                for (i in countries.indices) {
                    for (j in profiles.indices) {
                        if (StringUtils.equals(
                                countries[i].country,
                                profiles[j]?.countryName, false
                            )
                        ) {
                            // The copy is edited so the indices of the list being scanned stay
                            // valid. The break stops a country from being removed twice.
                            newList.remove(countries[i])
                            break
                        }
                    }
                }
                // Returns null when every country has a matching profile, or when the country list
                // is empty.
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
            if (profiles != null) {
                for (i in profiles.indices) {
                    // The third argument here is true, while findUnmatchedCountry passes false.
                    if (StringUtils.equals(
                            profiles[i]?.countryName,
                            countryName, true
                        )
                    ) {
                        return profiles[i]
                    }
                }
            }
            return null
        }
        @JvmStatic
        fun buildFlagIconUrl(cmsBaseUrl: String?, countryCode: String?): String {
            // A slash is inserted only when the base lacks one, so "x/" and "x" both give
            // "x/icon_countryflag_<code>.png".
            val isEndsWithSeparator = (cmsBaseUrl ?: "").endsWith("/")
            // Locale.ROOT keeps the lowercasing independent of the device language.
            val lowerCaseCountryCode = countryCode?.lowercase(Locale.ROOT)

            val builder = StringBuilder().append(cmsBaseUrl)
                .append(if (isEndsWithSeparator) "icon_countryflag_" else "/icon_countryflag_")
            return builder.append(lowerCaseCountryCode).append(".png").toString()
        }
        @JvmStatic
        fun getAppSignatureHash() : String? {
            try {
                val info = App.instance.packageManager.getPackageInfo("com.kfc.oman", PackageManager.GET_SIGNATURES);
                if (info != null) {
                val signatures = info.signatures
                if (!signatures.isNullOrEmpty()) {
                    val signature = signatures[0]
                    if(signature !=null){
                        // Hashes only the first signature. Any failure, including a missing
                        // package, yields null.
                        val messageDigest = MessageDigest.getInstance("SHA1")
                        messageDigest.update(signature.toByteArray())
                        return BaseEncoding.base64().encode(messageDigest.digest())
                    }
                }
                }
            } catch (e: Exception) {
            }
            return null
        }
        @JvmStatic
        fun findToolbarTextView(mToolbar: Toolbar, text: CharSequence?): TextView? {
            val childCount = mToolbar.childCount
            for (i in 0 until childCount) {
                val view = mToolbar.getChildAt(i)
                if (view is TextView) {
                    // Returns the first TextView child whose text equals the given text. A null
                    // text matches only a null view text.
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
            // Without a context nothing is loaded, and the image view is left as it is.
            if (context == null) return
            if (placeHolder == null) {
                // The same placeholder is reused as the error image.
                placeHolder = Localizer.getInstance(context).getDrawable(R.drawable.nc_default_placeholder)
            }
            Glide.with(img).load(url)
                .apply(RequestOptions().transform(RoundedCorners(30)))
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(img)
        }
    }
}
