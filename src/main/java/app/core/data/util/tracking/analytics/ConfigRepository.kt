package app.core.data.util.tracking.analytics

import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.model.config.CountrySpecificValidation

/**
 * The countries the app serves, as the config's country validations (stored under
 * COUNTRY_SPECIFIC_DATA when the config is loaded); the location screens offer them in the
 * change-country sheets.
 */
object ConfigRepository {

    @JvmStatic
    @JvmOverloads
    fun getCountryList(source: Any? = null): List<CountrySpecificValidation> = CheckoutHelper.getValidations()

    @JvmStatic
    @JvmOverloads
    fun getCountryValidations(source: Any? = null): List<CountrySpecificValidation> = getCountryList()

    /** The countries the app serves, or null while the config has given none. */
    @JvmStatic
    @JvmOverloads
    fun getCountries(source: Any? = null): List<CountrySpecificValidation>? = getCountryList().ifEmpty { null }

    /** The country the app runs in, as the config's validation; null until the config has loaded. */
    fun getSelectedCountry(): CountrySpecificValidation? = CheckoutHelper.findValidationByCode(PrefManager.getSelectedCountry())

    /** The app's config as loaded; null before it has loaded. */
    fun getAppConfig() = AppComponent.getInstance().currencyHelper.getConfig()
}
