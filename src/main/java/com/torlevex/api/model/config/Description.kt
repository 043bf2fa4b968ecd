/*
 * Holds an English and an Arabic string, taken from the JSON keys "En" and "Ar", and carries them
 * through an Android Parcel. Both sides move the two strings in one fixed order.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("En") val en: String?,
    @SerializedName("Ar") val ar: String?,
) : Parcelable {
    /**
     * Reads en first and then ar, the order writeToParcel uses. Swapping either side would swap
     * the two languages.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(parcel)
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }

}
