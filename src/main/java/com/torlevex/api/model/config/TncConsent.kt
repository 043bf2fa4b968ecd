/*
 * Holds consent text in English and Arabic plus an optional default-checked flag, read by Gson and
 * parcelled in the order En, Ar, flag, which the Parcel constructor must mirror.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TncConsent (
    @SerializedName("En") val En: String?,
    @SerializedName("Ar") val Ar: String?,
    @SerializedName("defaultChecked") val defaultChecked: Boolean?
) : Parcelable {

    /**
     * The flag takes one or two ints. A leading 0 means null and no second int follows. Otherwise
     * the second int gives the value, so true arrives as 1, 1 and false as 1, 0.
     */
    constructor (parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(En)
        p0.writeString(Ar)
        // A null flag is written alone; otherwise a presence marker followed by the value
        if (defaultChecked == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(if (defaultChecked) 1 else 0)
        }
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<TncConsent> {
        override fun createFromParcel(parcel: Parcel): TncConsent {
            return TncConsent(parcel)
        }

        override fun newArray(size: Int): Array<TncConsent?> {
            return arrayOfNulls(size)
        }
    }
}
