package app.core.data.util.tracking.analytics

import com.kfc.oman.R
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.sydevan.me.util.DialogHelper
import com.torlevex.api.model.config.CountrySpecificValidation
import java.util.Locale

/**
 * Kind 2: the country picked in the map store screen's change-country sheet is switched on the
 * server; on success the screen reloads for it, otherwise it shows the failure.
 */
class ChangeCountryCallback(private val target: Any, private val kind: Int) : DialogHelper.CountrySelectionListener {
    override fun onCountrySelected(item: CountrySpecificValidation?) {
        if (kind != 2 || item == null) return
        val fragment = target as MapStoreSelectionFragment
        fragment.showProgress()
        fragment.viewModel.changeCountry(item.country.uppercase(Locale.getDefault()))
            .observe(fragment.viewLifecycleOwner) { user ->
                fragment.hideProgress()
                if (user != null) {
                    PrefManager.setCountry(item.country)
                    fragment.changeCountryAction()
                } else {
                    fragment.showErrorMessage(fragment.getString(R.string.txt_something_went_wrong))
                }
            }
    }
}
