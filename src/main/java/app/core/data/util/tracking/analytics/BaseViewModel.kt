package app.core.data.util.tracking.analytics

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager

/** Parent of the app's view models; each is built on the repository or holder it loads from. */
open class BaseViewModel @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") source: Any? = null) : ViewModel() {

    fun getSelectedCountry(): String = PrefManager.getSelectedCountry()

    /** The country a country-change event starts from: the one selected now. */
    fun getEventSource(): String = getSelectedCountry()

    /** A country change, or the country sheet opening: the old and new country, where and what. */
    fun trackCountryChange(autoDetected: Boolean, oldCountry: String?, newCountry: String?, eventCategory: String?,
                           eventLabel: String?) {
        val bundle = Bundle()
        bundle.putString("EventCategory", eventCategory)
        bundle.putString("EventLabel", eventLabel)
        bundle.putString("OldCountry", oldCountry)
        bundle.putString("NewCountry", newCountry)
        bundle.putBoolean("AutoDetected", autoDetected)
        App.analytics.logEvent(bundle, "ChangeCountry")
    }
}
