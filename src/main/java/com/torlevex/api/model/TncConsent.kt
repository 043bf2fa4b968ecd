/*
 * Holds a terms-and-conditions consent text in English and Arabic, plus an optional defaultChecked
 * flag. It is parsed from JSON and passed between components as a Parcelable.
 */
package com.torlevex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TncConsent(
    @SerializedName("En")
    val En: String?,

    @SerializedName("Ar")
    val Ar: String?,

    @SerializedName("defaultChecked")
    val defaultChecked: Boolean?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TncConsent> = Creator()
    }

    class Creator : Parcelable.Creator<TncConsent> {
        override fun createFromParcel(parcel: Parcel): TncConsent {
            return TncConsent(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TncConsent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(En)
        out.writeString(Ar)
        // True is written as the ints 1,1, false as 1,0, and null as a single 0. The Creator reads
        // them back in that same order.
        out.writeInt(if (defaultChecked == null) 0 else 1)
        if (defaultChecked != null) out.writeInt(if (defaultChecked) 1 else 0)
    }
}
