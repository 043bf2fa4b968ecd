/*
 * Answers resource lookups from a context set to the chosen language. setLanguage stores the code
 * and drops the cached instance. getInstance builds a new one only when there is no cached
 * instance or the cache was made from another base context. Every resource getter forwards to that
 * localized context.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

/**
 * Gives strings, colors, drawables, fonts and dimensions in the language the app is set to
 * (BaseActivity.applyLanguage), whatever the locale of the context handed in.
 */
class Localizer private constructor(val context: Context) {

    fun getString(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getFont(id: Int): Typeface? = ResourcesCompat.getFont(context, id)

    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    fun getDimension(id: Int): Float = context.resources.getDimension(id)

    companion object {
        private var language: String? = null
        private var cached: Localizer? = null
        private var cachedBase: Context? = null

        /** Sets the language ("en", "ar", ...) that every later Localizer answers in. */
        @JvmStatic
        @Synchronized
        fun setLanguage(lang: String?) {
            // Lower-cased with English rules so the result does not depend on the device locale;
            // for example, "AR" becomes "ar".
            language = lang?.lowercase(Locale.ENGLISH)
            // Dropping the cache makes the next getInstance build a context in the new language.
            cached = null
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Localizer {
            // Uses the application context when there is one, so calls from different screens
            // share one cache key and reuse the cached instance.
            val base = context.applicationContext ?: context
            val current = cached
            if (current != null && cachedBase === base) return current
            val lang = language
            // A null or empty language keeps the base context unchanged, so the device locale
            // applies.
            val localized = if (lang.isNullOrEmpty()) base else {
                // Copies the configuration so the base context's own configuration stays
                // untouched.
                val config = Configuration(base.resources.configuration)
                config.setLocale(Locale(lang))
                base.createConfigurationContext(config)
            }
            return Localizer(localized).also { cached = it; cachedBase = base }
        }
    }
}
