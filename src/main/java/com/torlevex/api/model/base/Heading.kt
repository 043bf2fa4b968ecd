/*
 * Holds a Gson-parsed header in Arabic and English and returns the one that matches the app
 * language. It first creates the shared CountryPrefManager if none is set.
 */
package com.torlevex.api.model.base

import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager
import app.core.data.util.tracking.analytics.EmptyStringChecker

open class Heading {

    @SerializedName("Ar")
    var arabicHeader: String? = null

    @SerializedName("En")
    var englishHeader: String? = null

    fun getLocalizedHeader(): String? {

        if(CountryPrefManager.getInstance() == null)
        {
            CountryPrefManager.setInstance(CountryPrefManager())
        }

        val countryPrefManager: CountryPrefManager?=CountryPrefManager.getInstance()
        val lang: String=countryPrefManager!!.appLanguage
        // Unlike FailureNote, only "ar" picks Arabic, so an empty or any other language falls back
        // to English.
        return if (!EmptyStringChecker.isEmpty(lang) && lang.equals("ar", true)) {
            arabicHeader
        } else {
            englishHeader
        }
    }
}
