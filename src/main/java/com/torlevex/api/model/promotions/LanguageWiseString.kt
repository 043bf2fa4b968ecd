/*
 * Holds one text in English and Arabic, read from JSON keys "En" and "Ar" and passed between
 * components as a Parcelable. Its getters return "" in place of any value that EmptyStringChecker
 * reports as empty. getText picks one of the two from the language ConfigHolder resolves for the
 * key it is given.
 */
package com.torlevex.api.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.EmptyStringChecker

open class LanguageWiseString : Parcelable {
    @SerializedName("En")
    private var En: String? = null

    @SerializedName("Ar")
    private var Ar: String? = null

    /**
     * Callers get "" rather than the stored value whenever EmptyStringChecker reports that value
     * empty.
     */
    fun getEn(): String? {
        return if (!EmptyStringChecker.isEmpty(En)) En else ""
    }

    fun getAr(): String? {
        return if (!EmptyStringChecker.isEmpty(Ar)) Ar else ""
    }

    override fun describeContents(): Int {
        return 0
    }

    // English text when the resolved language is English, otherwise the Arabic text.
    fun getText(value: String?): String? {
        // Ensures a ConfigHolder instance exists before getString is called on it.
        if (ConfigHolder.getInstance() == null) {
            ConfigHolder.setInstance(ConfigHolder())
        }
        val language: String = ConfigHolder.getString(value)
        if (ConfigHolder.getInstance() == null) {
            ConfigHolder.setInstance(ConfigHolder())
        }
        // Passing "en" or "EN" gives getEn(), while "Ar" or any other string gives getAr(). Both
        // fall back to "" when their text is empty.
        return if (language.equals("En", ignoreCase = true)) getEn() else getAr()
    }

    fun setAr(ar: String?) {
        Ar = ar
    }

    fun setEn(en: String?) {
        En = en
    }

    /**
     * Writes En and then Ar. The Parcel constructor must read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(En)
        dest.writeString(Ar)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageWiseString?> = object : Parcelable.Creator<LanguageWiseString?> {
            override fun createFromParcel(parcel: Parcel): LanguageWiseString? {
                return LanguageWiseString(parcel)
            }

            override fun newArray(size: Int): Array<LanguageWiseString?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel){
        En = parcel.readString()
        Ar = parcel.readString()
    }
}
