/*
 * Carries optional English and Arabic texts under the JSON keys "En" and "Ar", and parcels both as
 * nullable strings, en first and then ar, the order the Parcel constructor reads back.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Title (
    @SerializedName("En") val en: String?,
    @SerializedName("Ar") val ar: String?
) : Parcelable {

    /**
     * Nulls survive the round trip because writeString and readString both accept null.
     */
    constructor (parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(en)
        p0.writeString(ar)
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
