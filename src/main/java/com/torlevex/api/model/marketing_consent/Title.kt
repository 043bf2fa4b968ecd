/*
 * Holds English and Arabic versions of a marketing-consent title, loaded by Gson or from a Parcel,
 * and picks one by an explicit language or by the stored app language.
 */
package com.torlevex.api.model.marketing_consent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager
import app.core.data.util.tracking.analytics.ConfigHolder

open class Title(parcel: Parcel) : Parcelable {

    /**
     * Parcel order is en then ar, matching writeToParcel; changing one order without the other
     * swaps the languages.
     */
    @SerializedName("En")
    @Expose
    var en: String? = parcel.readString()

    @SerializedName("Ar")
    @Expose
    var ar: String? = parcel.readString()

    fun getLocalizeMessgae(language: String): String? {
        // Comparison ignores case, so "en" and "EN" also give English; anything else, including
        // "", gives ar.
        return if (language.equals("En", ignoreCase = true)) {
            en
        } else ar
    }

    fun getMsg(): String? {
        val countryPrefManager = CountryPrefManager.getInstance()
        // A missing app language is treated as "" and so yields the Arabic title.
        val appLanguage = countryPrefManager.appLanguage ?: ""
        // makes sure the shared config holder is initialized
        val configHolder = ConfigHolder.getInstance()
        return if (appLanguage.equals("En", ignoreCase = true)) {
            en
        } else ar
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ar)
    }

    companion object CREATOR : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title {
            return Title(parcel)
        }

        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }
}
