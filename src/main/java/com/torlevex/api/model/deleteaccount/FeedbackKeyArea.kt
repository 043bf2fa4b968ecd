/*
 * Holds one feedback option with an English and an Arabic label and a selection flag. Gson fills
 * the labels, and isSelected starts false. The flag is kept when the object is parceled, and
 * keyArea returns the label for the current app language.
 */
package com.torlevex.api.model.deleteaccount

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

data class FeedbackKeyArea(
    @SerializedName("En")
    val En: String,
    @SerializedName("Ar")
    val Ar: String,

    var isSelected: Boolean = false
) : Parcelable {
    val keyArea: String
        get() = if (CountryPrefManager.getInstance().isArabic()) Ar else En

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(En)
        parcel.writeString(Ar)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackKeyArea> {
        override fun createFromParcel(parcel: Parcel): FeedbackKeyArea {
            // Each label is read with !!, so a null string in the parcel throws
            // NullPointerException. The flag comes back true for any non-zero int, which matches
            // the 1 or 0 that writeToParcel writes.
            return FeedbackKeyArea(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FeedbackKeyArea?> {
            return arrayOfNulls(size)
        }
    }
}
