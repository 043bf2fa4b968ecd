/*
 * Holds a Gson-parsed failure message in Arabic and English and returns the one that matches the
 * app language.
 */
package com.torlevex.api.model.base

import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

open class FailureNote {

    @SerializedName("Ar")
    var arabicNote: String? = null

    @SerializedName("En")
    var englishNote: String? = null

    fun getNote(): String? {
        if(CountryPrefManager.getInstance() == null)
        {
            CountryPrefManager.setInstance(CountryPrefManager())
        }
        // Only "En", in any letter case, picks English; every other language value gets the Arabic
        // text.
        return if (CountryPrefManager.getInstance()!!.appLanguage.equals("En", ignoreCase = true)) {
            englishNote
        } else {
            arabicNote
        }
    }
}
