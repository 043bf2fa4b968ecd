package app.core.data.util.tracking.analytics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlevex.countrymanager.model.CountriesData

/** Holds the country list (as JSON) that the change-country sheets offer. */
class CountryChangeBinder {

    /** The config's country validations as JSON, set each time the config is saved. */
    var countryListJson: String? = null

    /**
     * Shows the change-country offer in container: the supported countries with the current one
     * (shortCountryName) picked, a change button and a not-now button.
     */
    fun bind(container: ViewGroup?, title: String?, description: String?, changeText: String?, notNowText: String?,
             hasCartItems: Boolean, shortCountryName: String?, country: String?, tickMarkJson: String?,
             imageBaseUrl: String?, styleMap: HashMap<String, Int>?, listener: CountryBindListener) {
        if (container == null) return
        val type = object : TypeToken<List<CountriesData>?>() {}.type
        val countries: List<CountriesData> = countryListJson?.let { Gson().fromJson<List<CountriesData>?>(it, type) } ?: emptyList()
        val binding = LayoutChangeCountryNonServicableCountryBinding.inflate(LayoutInflater.from(container.context))
        binding.tvTitle.text = title
        binding.tvDescription.text = description
        binding.btnChangeCountry.text = changeText
        binding.btnNotNow.text = notNowText
        val adapter = CountryAdapter(countries, shortCountryName ?: "", country, styleMap, imageBaseUrl ?: "", CountryPickListener { })
        binding.rvCountries.layoutManager = GridLayoutManager(container.context, 3)
        binding.rvCountries.adapter = adapter
        binding.btnChangeCountry.setOnClickListener { listener.onChangeCountry(adapter.selectedCountry?.country) }
        binding.btnNotNow.setOnClickListener { listener.onNotNow() }
        container.removeAllViews()
        container.addView(binding.root)
    }

    companion object {
        @JvmField
        var instance: CountryChangeBinder? = null

        /** Lets the sheet's done button go once a country is picked (or preselected). */
        @JvmStatic
        fun bindSelection(binding: LayoutChangeCountryBinding, language: String?, countryCode: String?,
                          styleMap: HashMap<String, Int>?, picked: Boolean) {
            binding.btnDone.isEnabled = !countryCode.isNullOrEmpty()
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): CountryChangeBinder {
            if (instance == null) instance = CountryChangeBinder()
            return instance!!
        }
    }
}
