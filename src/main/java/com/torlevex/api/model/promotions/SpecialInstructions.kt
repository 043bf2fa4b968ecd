/*
 * Holds English and Arabic lists of instruction text, filled by Gson from the "En" and "Ar" keys,
 * and passes them between Android components as a Parcelable. getInstructions picks one list using
 * the language that ConfigHolder.resolveLanguage returns. The parcel constructor and writeToParcel
 * must keep the same order, English first and then Arabic.
 */
package com.torlevex.api.model.promotions

import android.os.Parcel
import android.os.Parcelable
import app.core.data.util.tracking.analytics.ConfigHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpecialInstructions() : Parcelable {

    @SerializedName("En")
    @Expose
    private var en: List<String>? = null

    @SerializedName("Ar")
    @Expose
    private var ar: List<String>? = null

    constructor(parcel: Parcel) : this() {
        en = parcel.createStringArrayList()
        ar = parcel.createStringArrayList()
    }

    fun getInstructions(currentLanguage: String?): List<String>? {
        val language = ConfigHolder.resolveLanguage(currentLanguage)
        // Any resolved language other than "En" in any letter case, null included, selects the
        // Arabic list.
        return if (language.equals("En", ignoreCase = true)) en else ar
    }

    fun setEn(en: List<String>?) {
        this.en = en
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(en)
        parcel.writeStringList(ar)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialInstructions> = object : Parcelable.Creator<SpecialInstructions> {
            override fun createFromParcel(parcel: Parcel): SpecialInstructions = SpecialInstructions(parcel)

            override fun newArray(size: Int): Array<SpecialInstructions?> = arrayOfNulls(size)
        }
    }
}
