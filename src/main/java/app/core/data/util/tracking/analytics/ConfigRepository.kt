package app.core.data.util.tracking.analytics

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
}
