/*
 * A LiveData observer whose `type` picks the work. Type 0 expects a MapStoreSelectionFragment and
 * a CountrySpecificValidation: it sends tracking events and stores the chosen country. Other types
 * expect a CustomizationCustomRadioGroup and expand its hidden options when the event carries
 * data. The observed value is read only in the second branch.
 */
package app.core.data.util.tracking.analytics

import android.os.Parcelable
import android.view.View
import android.widget.RelativeLayout
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.sydevan.me.ui.custonviews.CustomizationCustomRadioGroup
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.menu.ConfigurableProductOption
import com.torlevex.api.model.menu.Option

class CheckoutViewBinder(
    val target: View.OnClickListener,
    val extra: Parcelable?,
    val type: Int
) : LiveDataObserver {


    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val fragment = target as MapStoreSelectionFragment
                val validation = extra as CountrySpecificValidation
                // Both tracking calls run before setCountryIsoCode, and onCountryUpdated runs
                // last, after the new code is stored.
                fragment.viewModel.trackEvent(
                    "MapView",
                    validation.getCountry(),
                    "CountryDropDown",
                    SelectionTabs.nameOf(fragment.selectedTab),
                    "MapStoreSelection"
                )
                val viewModel = fragment.viewModel
                viewModel.trackCountryChange(
                    false,
                    viewModel.getSelectedCountry(),
                    validation.getCountry(),
                    "ChangeCountryOnPickup",
                    "Confirm"
                )
                AppComponent.getInstance().prefManager
                PrefManager.setCountryIsoCode(validation.getCountry())
                fragment.onCountryUpdated()
            }
            else -> {
                val v = target as CustomizationCustomRadioGroup
                val option = extra as ConfigurableProductOption?
                val e = t as Event<*>
                // Only events with non-null data expand the group. The last child view is removed
                // first, then views for options from maxVisibleItems to the end are appended. For
                // example, with maxVisibleItems 3 and 5 options, views for indices 3 and 4 are
                // added.
                if (e.data != null) {
                    v.removeViewAt(v.childCount - 1)
                    val count = v.secondOption.getOptions()?.size
                    if (count != null && count != 0) {
                        for (i in v.maxVisibleItems until v.secondOption.getOptions().size) {
                            val optionView: RelativeLayout? = v.createOptionView(
                                v.secondOption.getOptions().get(i) as Option,
                                i
                            )
                            // createOptionView may return null, and such options are skipped, so
                            // the index passed in can differ from the child position.
                            if (optionView != null) v.addView(optionView)
                        }
                    }
                    // Runs after the new views exist, so the selections from the extra option can
                    // cover the appended options too.
                    v.setSelectionsForOptions(option)
                }
            }
        }
    }
}
