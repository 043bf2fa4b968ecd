package app.core.data.util.tracking.analytics

import com.sydevan.me.data.preference.PrefManager
import com.torlevex.api.model.config.ConfigModel
import io.reactivex.functions.Action

/**
 * Completion of AppComponent.syncCountryValidation, on the main thread once ConfigSaveTask has
 * stored the config: the selected country's entry of the config's country list is written to the
 * preferences (CountryConfigWriter.saveCountryConfig with its position). A config without the
 * selected country writes nothing. enroll is the caller's flag as ConfigSaveTask got it.
 */
class SyncCompletionAction(
    val component: AppComponent,
    val enroll: Boolean,
    val model: ConfigModel
) : Action {

    override fun run() {
        val countries = model.contrySpecificValidation ?: return
        val selected = PrefManager.getSelectedCountry()
        for (index in countries.indices) {
            if (selected.equals(countries[index].country, ignoreCase = true)) {
                CountryConfigWriter(component.prefManager, countries).saveCountryConfig(index)
                return
            }
        }
    }
}
