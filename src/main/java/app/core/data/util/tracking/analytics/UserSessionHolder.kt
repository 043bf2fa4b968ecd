package app.core.data.util.tracking.analytics

import com.pelrolia.sdk.domain.LoyaltySdkManager
import com.sydevan.me.data.preference.PrefManager

/** The user's session as the splash prepares it (MainViewModel.repos). */
class UserSessionHolder(@JvmField val appComponent: AppComponent) {

    /** Hands the loyalty SDK the country and language the app is set to now. */
    fun prepareSession() {
        LoyaltySdkManager.updateCountryCode(PrefManager.getCountryCode())
        LoyaltySdkManager.updateCountryName(PrefManager.getCountryName())
        LoyaltySdkManager.updateLanguage(PrefManager.getLanguage())
    }
}
