/*
 * Holds an English and an Arabic text that Gson fills from the JSON keys "En" and "Ar", and passes
 * it between Android components as a Parcelable. writeToParcel writes en then ar, and the Parcel
 * constructor must read them back in that same order.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SmallOrderFeeTitle(
    @SerializedName("En") val en: String,
    @SerializedName("Ar") val ar: String
) : Parcelable {

    /**
     * toString() turns each nullable readString() result into the non-null String that both fields
     * require.
     */
    constructor (parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(en)
        p0.writeString(ar)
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
