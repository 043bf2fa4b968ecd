/*
 * Holds an English and an Arabic title, read from the JSON keys "En" and "Ar", and passes it
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must handle
 * the two strings in the same order.
 */
package com.torlevex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SmallOrderFeeTitle(
    @SerializedName("En") val en: String,
    @SerializedName("Ar") val ar: String
): Parcelable {
    /**
     * Reads en first and ar second, which matches the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmallOrderFeeTitle> {
        override fun createFromParcel(parcel: Parcel): SmallOrderFeeTitle {
            return SmallOrderFeeTitle(parcel)
        }

        override fun newArray(size: Int): Array<SmallOrderFeeTitle?> {
            return arrayOfNulls(size)
        }
    }
}
