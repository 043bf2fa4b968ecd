package app.core.data.util.tracking.analytics

import com.torlevex.api.model.config.CountrySpecificValidation

/** The countries of the config, as the dine-in screen's change-country sheet lists them (ConfigRepository's list). */
object CountryConfigUtils {
    @JvmStatic
    fun getCountryList(source: Any?): List<CountrySpecificValidation> = ConfigRepository.getCountryList(source)
}
