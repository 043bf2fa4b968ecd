/*
 * Carries one text in Arabic and English, read by Gson from "Ar" and "En", and passes it between
 * Android components as a Parcelable. Creator reads the two strings back in the order
 * writeToParcel writes them, Arabic first and then English.
 */
package com.torlevex.api.model.riderTracking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnArModel(
    @SerializedName("Ar")
    val ar: String?,
    @SerializedName("En")
    val en: String?
) : Parcelable {

    fun get(language: String?): String? {
        // Only "Ar" in any letter case picks Arabic, so null or any other language falls back to
        // English.
        return if (language.equals("Ar", true))
            ar
        else
            en
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnArModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ar)
        out.writeString(en)
    }

    class Creator : Parcelable.Creator<EnArModel> {
        override fun createFromParcel(parcel: Parcel): EnArModel {
            return EnArModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnArModel?> {
            return arrayOfNulls(size)
        }
    }
}
